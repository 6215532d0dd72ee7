/*
 * Turns a click on a device row into one DeviceListClick event for the owning DeviceRowHolder's
 * listener, with actionType, fixed at construction, choosing the event. The listener, and for
 * selection the idleListener provider, are read from the holder at click time, so values assigned
 * after this object was created still apply. A null listener makes the click do nothing.
 */
package app.devices;

import android.view.View;
import app.device.ui.BaseUiItem;
import app.device.ui.BasicData;
import app.device.ui.DeviceSingleUiData;
import app.device.ui.UiItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceRowClickListener implements View.OnClickListener {

    /**
     * 0 plays a sound, 1 searches nearby, 2 refreshes the location and 3 shows detail; any other
     * value selects the item.
     */
    public final int actionType;
    public final DeviceRowHolder owner;
    public final UiItem item;

    public DeviceRowClickListener(final DeviceRowHolder delayedRequest, final UiItem uiItem, final int actionType) {
        this.actionType = actionType;
        this.owner = delayedRequest;
        this.item = uiItem;
    }

    @Override
    public final void onClick(final View view) {
        switch (actionType) {
            case 0: {
                final Function1 changeListener = this.owner.listener;
                if (changeListener != null) {
                    final BasicData basicData = this.item.basicData;
                    // Passes the device id together with supportsPlayType as it stands, so a
                    // device without a play type sends null.
                    changeListener.invoke(new DeviceListClick.PlaySound(basicData.deviceId, basicData.supportsPlayType));
                }
                return;
            }
            case 1: {
                final Function1 changeListener2 = this.owner.listener;
                if (changeListener2 != null) {
                    changeListener2.invoke(new DeviceListClick.SearchNearby(this.item));
                }
                return;
            }
            case 2: {
                final Function1 changeListener3 = this.owner.listener;
                if (changeListener3 != null) {
                    changeListener3.invoke(new DeviceListClick.RefreshLocation(this.item.basicData));
                }
                return;
            }
            case 3: {
                final Function1 changeListener4 = this.owner.listener;
                if (changeListener4 != null) {
                    changeListener4.invoke(new DeviceListClick.ShowDetail(this.item.componentItem));
                }
                return;
            }
            // Select pairs the clicked item's componentItem with the component data of whatever
            // item idleListener returns now, or null when there is no provider or it returns null.
            default: {
                final DeviceRowHolder owner = this.owner;
                final Function1 changeListener5 = owner.listener;
                if (changeListener5 != null) {
                    final DeviceSingleUiData componentItem = this.item.componentItem;
                    final Function0 provider = owner.idleListener;
                    final BaseUiItem baseUiItem;
                    DeviceSingleUiData componentData;
                    if (provider != null && (baseUiItem = (BaseUiItem) provider.invoke()) != null) {
                        componentData = baseUiItem.getComponentData();
                    }
                    else {
                        componentData = null;
                    }
                    changeListener5.invoke(new DeviceListClick.Select(componentItem, componentData));
                }
                return;
            }
        }
    }
}
