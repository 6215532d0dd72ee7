/*
 * Supplies sort keys for a device item, looking up its model by deviceId in models. Variant 0
 * yields the user order; any other variant yields the negated update time, so newer items sort
 * first in ascending order.
 */
package app.devices;

import app.device.ui.BaseUiItem;

import com.samsung.android.app.find.core.model.device.ManageDeviceModel;

import java.util.LinkedHashMap;

public final class DeviceOrderKeySelector implements kotlin.jvm.functions.Function1 {

    public final int type;

    public final LinkedHashMap models;

    public DeviceOrderKeySelector(LinkedHashMap models, int i) {
        this.type = i;
        this.models = models;
    }

    @Override
    public final Object invoke(Object o) {
        int type = this.type;
        BaseUiItem item = (BaseUiItem) o;
        switch (type) {
            case 0: {
                String id = item.getBasicData().deviceId;
                ManageDeviceModel model = (ManageDeviceModel) models.get(id);
                // A missing model gets Integer.MAX_VALUE, which places it after every model that
                // has a user order.
                return model != null ? model.getUserOrder() : Integer.MAX_VALUE;
            }
            default: {
                String id = item.getBasicData().deviceId;
                ManageDeviceModel model = (ManageDeviceModel) models.get(id);
                // Negation turns ascending order into newest-first. A missing model gives 0, which
                // sorts after any positive update time.
                return -(model != null ? model.getUpdatedTime() : 0L);
            }
        }
    }
}
