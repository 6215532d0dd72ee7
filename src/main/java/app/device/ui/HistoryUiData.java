package app.device.ui;

import app.pool.StringUtil;
import app.util2.HelperUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * History entry for display. The user, device and item names stay mutable, so changing one after
 * insertion into a hashed collection changes its hash.
 */
public final class HistoryUiData {
    public final String deviceId;
    public final String geofenceLocation;
    public final String historyType;
    public final boolean fromNode;
    public String userName;
    public String deviceName;
    public String itemName;
    public final String tabType;
    public final long timeStamp;
    public final String units;
    public final String userId;

    public HistoryUiData(String str, String str2, String str3, long j, String str4, boolean z, String str5, String str6, String str7, String str8) {
        Intrinsics.checkNotNullParameter(str, "historyType");
        Intrinsics.checkNotNullParameter(str2, "userId");
        Intrinsics.checkNotNullParameter(str3, "deviceId");
        Intrinsics.checkNotNullParameter(str4, "tabType");
        this.historyType = str;
        this.userId = str2;
        this.deviceId = str3;
        this.timeStamp = j;
        this.tabType = str4;
        this.fromNode = z;
        this.userName = str5;
        this.deviceName = str6;
        // The item name always starts null whatever is passed in. It is filled later through the
        // mutable field.
        this.itemName = null;
        this.units = str7;
        this.geofenceLocation = str8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryUiData)) {
            return false;
        }
        HistoryUiData historyUiData = (HistoryUiData) obj;
        return Intrinsics.areEqual(this.historyType, historyUiData.historyType) && Intrinsics.areEqual(this.userId, historyUiData.userId) && Intrinsics.areEqual(this.deviceId, historyUiData.deviceId) && this.timeStamp == historyUiData.timeStamp && Intrinsics.areEqual(this.tabType, historyUiData.tabType) && this.fromNode == historyUiData.fromNode && Intrinsics.areEqual(this.userName, historyUiData.userName) && Intrinsics.areEqual(this.deviceName, historyUiData.deviceName) && Intrinsics.areEqual(this.itemName, historyUiData.itemName) && Intrinsics.areEqual(this.units, historyUiData.units) && Intrinsics.areEqual(this.geofenceLocation, historyUiData.geofenceLocation);
    }

    @Override
    public final int hashCode() {
        // Required fields are folded first with multiplier 31. The nullable fields follow, each
        // adding 0 when null, so null and absent values hash alike.
        int iCombineHashBoolean = HelperUtils.combineHashBoolean(StringUtil.combineHashString(HelperUtils.combineHashLong(StringUtil.combineHashString(StringUtil.combineHashString(this.historyType.hashCode() * 31, 31, this.userId), 31, this.deviceId), 31, this.timeStamp), 31, this.tabType), 31, this.fromNode);
        String str = this.userName;
        int iHashCode = (iCombineHashBoolean + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.deviceName;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.itemName;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.units;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.geofenceLocation;
        return iHashCode4 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.userName;
        String str2 = this.deviceName;
        String str3 = this.itemName;
        // Output lists every field in declaration-independent order, matching the fields compared
        // in equals.
        StringBuilder sbO = new StringBuilder("HistoryUiData(historyType=").append(this.historyType).append(", userId=").append(this.userId).append(", deviceId=");
        HelperUtils.appendWithTrailingLong(sbO, this.deviceId, ", timeStamp=", this.timeStamp);
        sbO.append(", tabType=");
        sbO.append(this.tabType);
        sbO.append(", fromNode=");
        sbO.append(this.fromNode);
        StringUtil.appendStrings(sbO, ", userName=", str, ", deviceName=", str2);
        StringUtil.appendStrings(sbO, ", itemName=", str3, ", units=", this.units);
        return sbO.append(", geofenceLocation=").append(this.geofenceLocation).append(")").toString();
    }
}
