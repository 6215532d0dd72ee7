package app.devices;

import android.view.View;

import app.model.DeviceAction;
import app.model.DeviceInfo;
import app.model.DeviceKey;
import app.model.DeviceListItem;
import app.selection.SelectionState;

import com.samsung.android.app.find.core.model.device.ComponentType;

public final class ItemClickListener implements View.OnClickListener {

    public final int type;

    public final DeviceListViewHolder holder;
    public final DeviceListItem item;

    public ItemClickListener(DeviceListViewHolder holder, DeviceListItem item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    public ItemClickListener(DeviceListItem item, DeviceListViewHolder holder) {
        this.type = 4;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 3 come from the three-argument constructor; the two-argument constructor
        // always sets type 4, which lands in the default branch.
        switch (this.type) {
            case 0: {
                // Every branch reads the callback at click time, so a holder with no callback
                // drops the click silently.
                ObtaZoViewModel callback = holder.callback;
                if (callback != null) {
                    DeviceListItem clicked = this.item;
                    callback.onEvent(new ItemClickEvent(clicked));
                }
                break;
            }
            case 1: {
                ObtaZoViewModel callback = holder.callback;
                if (callback != null) {
                    DeviceInfo info = this.item.device();
                    callback.onEvent(new InfoClickEvent(info));
                }
                break;
            }
            case 2: {
                ObtaZoViewModel callback = holder.callback;
                if (callback != null) {
                    DeviceListItem clicked = this.item;
                    String id = clicked.device().id;
                    DeviceAction action = clicked.device().action;
                    callback.onEvent(new ActionClickEvent(id, action));
                }
                break;
            }
            case 3: {
                ObtaZoViewModel callback = holder.callback;
                if (callback != null) {
                    DeviceKey key = this.item.key();
                    callback.onEvent(new KeyClickEvent(key));
                }
                break;
            }
            // Type 4 can send two events: a component click first, only when the device's
            // component type matches the selected component and clicks are enabled, then always a
            // selection event.
            default: {
                DeviceListItem clicked = this.item;
                ComponentType componentType = clicked.device().componentType();
                ComponentType selectedType = clicked.selectedComponent().type;
                if (componentType == selectedType && !clicked.state().clickDisabled) {
                    ObtaZoViewModel callback = holder.callback;
                    if (callback != null) {
                        String id = clicked.device().id;
                        String componentId = clicked.device().componentId;
                        callback.onEvent(new ComponentClickEvent(id, componentId));
                    }
                }
                ObtaZoViewModel callback = holder.callback;
                if (callback != null) {
                    DeviceKey key = clicked.key();
                    SelectionState tracker = this.holder.tracker;
                    DeviceListItem selected;
                    DeviceKey selectedKey;
                    // With no tracker or no selected item, the selection event carries a null
                    // previous key.
                    if (tracker == null || (selected = ((SelectionModel) tracker.value).selectedItem) == null) {
                        selectedKey = null;
                    } else {
                        selectedKey = selected.key();
                    }
                    callback.onEvent(new SelectClickEvent(key, selectedKey));
                }
            }
        }
    }
}
