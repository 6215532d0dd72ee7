/*
 * Header row for a device whose components are listed as children under it. It stands for the
 * device as a whole, using the device's own component type and the given pki, so
 * getComponentsLabel on its item data yields the device name.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.PresenceType;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExpandableUiItem extends BaseUiItem {
    public final BasicData basicData;
    public final DeviceUiState state;
    public final String pki;
    public final List children;
    public final DeviceItemData itemData;
    public final DeviceSingleUiData basicItemData;

    public ExpandableUiItem(BasicData basicData, DeviceUiState state, String pki, List children) {
        Intrinsics.checkNotNullParameter(pki, "pki");

        // basicData must be assigned before itemData is built, because the DeviceItemData
        // constructor calls getBasicData on this object while it is still being constructed.
        this.basicData = basicData;
        this.state = state;
        this.pki = pki;
        this.children = children;
        // Placeholder item fields: UNKNOWN presence, empty address, not located, NORMAL location
        // type and time 0. With UNKNOWN presence, isOnline can be true only for devices the user
        // does not own.
        this.itemData = new DeviceItemData(this, basicData.getComponentType(), pki, PresenceType.UNKNOWN, "", false, LocationType.NORMAL, 0L);
        this.basicItemData = new DeviceSingleUiData(basicData, new ComponentData(basicData.getComponentType(), pki));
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
        return this.basicItemData;
    }

    @Override
    public DeviceUiState getState() {
        return this.state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExpandableUiItem)) return false;

        ExpandableUiItem that = (ExpandableUiItem) other;

        if (!Intrinsics.areEqual(this.basicData, that.basicData)) return false;
        if (!Intrinsics.areEqual(this.state, that.state)) return false;
        if (!Intrinsics.areEqual(this.pki, that.pki)) return false;
        if (!Intrinsics.areEqual(this.children, that.children)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.basicData.hashCode();

        result = 31 * result + this.state.hashCode();

        result = StringUtil.mixStringHash(result * 31, 31, this.pki);

        result = result + this.children.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "ExpandableUiItem(basicData=" + this.basicData + ", state=" + this.state + ", pki=" + this.pki + ", children=" + this.children + ")";
    }
}
