/*
 * Abstract device-list row. getKey mixes the component type hash and the device id hash into a
 * long key, so rows differ by component as well as by device.
 */
package app.device.ui;

public abstract class BaseUiItem {

    public abstract BasicData getBasicData();

    public abstract DeviceItemData getItemData();

    public abstract DeviceSingleUiData getComponentData();

    public abstract DeviceUiState getState();

    public final long getKey() {
        return (long) 31 * this.getItemData().type.hashCode() +
            (long) this.getBasicData().deviceId.hashCode();
    }
}
