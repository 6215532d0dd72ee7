/*
 * Single list row for one component, deriving its item data and its component view data from that
 * component and the device's basic data.
 */
package app.device.ui;

import kotlin.jvm.internal.Intrinsics;

public final class UiItem extends BaseUiItem {
    public final BasicData basicData;
    public final DeviceUiState state;
    public final ComponentData componentData;
    public final DeviceItemData itemData;
    public final DeviceSingleUiData componentItem;

    public UiItem(BasicData basicData, DeviceUiState state, ComponentData componentData) {
        // basicData is assigned first because the DeviceItemData constructor reads it through
        // getBasicData on this object.
        this.basicData = basicData;
        this.state = state;
        this.componentData = componentData;

        // Passes on the component's type, pki path, presence, address, location type and update
        // time, and passes componentData.encrypted as the isLocated argument.
        this.itemData = new DeviceItemData(this, componentData.type, componentData.pkiPath, componentData.presence, componentData.address, componentData.encrypted, componentData.locationType, componentData.updateTime);
        this.componentItem = new DeviceSingleUiData(basicData, componentData);
    }

    @Override
    public BasicData getBasicData() {
        return this.basicData;
    }

    @Override
    public DeviceItemData getItemData() {
        return this.itemData;
    }

    @Override
    public DeviceSingleUiData getComponentData() {
        return this.componentItem;
    }

    @Override
    public DeviceUiState getState() {
        return this.state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UiItem)) return false;

        UiItem that = (UiItem) other;

        if (!Intrinsics.areEqual(this.basicData, that.basicData)) return false;
        if (!Intrinsics.areEqual(this.state, that.state)) return false;
        if (!Intrinsics.areEqual(this.componentData, that.componentData)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.basicData.hashCode();

        result = 31 * result + this.state.hashCode();
        result = 31 * result + this.componentData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UiItem(basicData=" + this.basicData + ", state=" + this.state + ", componentData=" + this.componentData + ")";
    }
}
