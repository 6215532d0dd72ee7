/*
 * Turns a tap on a device-list row into one DeviceListClick event sent to the holder's callback,
 * with the event kind chosen by type: search nearby, refresh location, play sound, show detail or
 * select. The callback is read from the holder at tap time, not at construction, so reassigning
 * holder.callback redirects later taps, and a null callback drops the tap.
 */
package app.devices;

import android.view.View;

import app.device.ui.BaseUiItem;
import app.device.ui.DeviceSingleUiData;
import app.device.ui.UiItem;
import kotlin.jvm.functions.Function0;


public final class ItemClickListener implements View.OnClickListener {

    public final int type;

    public final DeviceListViewHolder holder;
    public final BaseUiItem item;

    /**
     * Types 0 to 3 pick the single-event branches; any other value, including 4, takes the
     * selection branch.
     */
    public ItemClickListener(DeviceListViewHolder holder, BaseUiItem item, int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    /**
     * Always type 4, the selection branch. The item and holder arguments come in the reverse order
     * from the other constructor.
     */
    public ItemClickListener(BaseUiItem item, DeviceListViewHolder holder) {
        this.type = 4;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ObtaZoViewModel callback = holder.callback;
                if (callback != null) {
                    // The cast to UiItem throws ClassCastException on tap if the bound item is
                    // another kind of BaseUiItem.
                    callback.onEvent(new DeviceListClick.SearchNearby((UiItem) this.item));
                }
                break;
            }
            case 1: {
                ObtaZoViewModel callback = holder.callback;
                if (callback != null) {
                    callback.onEvent(new DeviceListClick.RefreshLocation(this.item.getBasicData()));
                }
                break;
            }
            case 2: {
                ObtaZoViewModel callback = holder.callback;
                if (callback != null) {
                    BaseUiItem clicked = this.item;
                    String id = clicked.getBasicData().deviceId;
                    // Sends supportsPlayType from the same item's basic data together with its id.
                    callback.onEvent(new DeviceListClick.PlaySound(id, clicked.getBasicData().supportsPlayType));
                }
                break;
            }
            case 3: {
                ObtaZoViewModel callback = holder.callback;
                if (callback != null) {
                    callback.onEvent(new DeviceListClick.ShowDetail(this.item.getComponentData()));
                }
                break;
            }
            // Type 4 sends a selection event. (The first commit sent a component click first when the
            // device's component type matched the selected component and clicks were enabled; that
            // event and its model have no counterpart in the build.)
            default: {
                BaseUiItem clicked = this.item;
                ObtaZoViewModel callback = holder.callback;
                if (callback != null) {
                    DeviceSingleUiData key = clicked.getComponentData();
                    Function0 tracker = this.holder.tracker;
                    BaseUiItem selected;
                    DeviceSingleUiData selectedKey;
                    // With no tracker, or a tracker that returns null, the event carries a null
                    // selected key beside the clicked item's key.
                    if (tracker == null || (selected = (BaseUiItem) tracker.invoke()) == null) {
                        selectedKey = null;
                    } else {
                        selectedKey = selected.getComponentData();
                    }
                    callback.onEvent(new DeviceListClick.Select(key, selectedKey));
                }
            }
        }
    }
}
