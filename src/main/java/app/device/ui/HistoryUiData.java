/*
 * Holds one history entry's fields for display and gives it value semantics. Two instances are
 * equal exactly when all eleven fields match. hashCode folds the same fields in the same order,
 * and toString prints every field by name. Four identifiers (historyType, userId, deviceId,
 * tabType) must be non-null; the others may be null. userName, deviceName and itemName can still
 * be written after construction, so changing one also changes equality and hash.
 */
package app.device.ui;

import app.pool.StringUtil;
import app.util2.HelperUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryUiData {
    public final String deviceId;
    public final String geofenceLocation;
    public final String historyType;
    public final boolean fromNode;
    public String userName;
    public String deviceName;
    /**
     * Starts null in every instance because the constructor takes no value for it; only a later
     * assignment fills it.
     */
    public String itemName;
    public final String tabType;
    public final long timeStamp;
    public final String units;
    public final String userId;

    /**
     * Throws for a null historyType, userId, deviceId or tabType before any field is assigned.
     * Null is accepted for the name, unit and geofence arguments.
     */
    public HistoryUiData(String historyType, String userId, String deviceId, long timeStamp, String tabType, boolean fromNode, String userName, String deviceName, String units, String geofenceLocation) {
        Intrinsics.checkNotNullParameter(historyType, "historyType");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(tabType, "tabType");
        this.historyType = historyType;
        this.userId = userId;
        this.deviceId = deviceId;
        this.timeStamp = timeStamp;
        this.tabType = tabType;
        this.fromNode = fromNode;
        this.userName = userName;
        this.deviceName = deviceName;
        this.itemName = null;
        this.units = units;
        this.geofenceLocation = geofenceLocation;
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
        // Strings are compared with the null-safe Intrinsics.areEqual, so two nulls count as
        // equal. timeStamp and fromNode are compared by value.
        return Intrinsics.areEqual(this.historyType, historyUiData.historyType) && Intrinsics.areEqual(this.userId, historyUiData.userId) && Intrinsics.areEqual(this.deviceId, historyUiData.deviceId) && this.timeStamp == historyUiData.timeStamp && Intrinsics.areEqual(this.tabType, historyUiData.tabType) && this.fromNode == historyUiData.fromNode && Intrinsics.areEqual(this.userName, historyUiData.userName) && Intrinsics.areEqual(this.deviceName, historyUiData.deviceName) && Intrinsics.areEqual(this.itemName, historyUiData.itemName) && Intrinsics.areEqual(this.units, historyUiData.units) && Intrinsics.areEqual(this.geofenceLocation, historyUiData.geofenceLocation);
    }

    @Override
    public final int hashCode() {
        // Folds the required fields first, scaling the running total by 31 before each next field,
        // in the same field order that equals uses.
        int iCombineHashBoolean = HelperUtils.combineHashBoolean(StringUtil.combineHashString(HelperUtils.combineHashLong(StringUtil.combineHashString(StringUtil.combineHashString(this.historyType.hashCode() * 31, 31, this.userId), 31, this.deviceId), 31, this.timeStamp), 31, this.tabType), 31, this.fromNode);
        String userName = this.userName;
        // A null field adds 0, so null and a string whose hashCode is 0 hash alike while still
        // differing under equals.
        int iHashCode = (iCombineHashBoolean + (userName == null ? 0 : userName.hashCode())) * 31;
        String deviceName = this.deviceName;
        int iHashCode2 = (iHashCode + (deviceName == null ? 0 : deviceName.hashCode())) * 31;
        String itemName = this.itemName;
        int iHashCode3 = (iHashCode2 + (itemName == null ? 0 : itemName.hashCode())) * 31;
        String units = this.units;
        int iHashCode4 = (iHashCode3 + (units == null ? 0 : units.hashCode())) * 31;
        String geofenceLocation = this.geofenceLocation;
        // The last field is added without a final multiply by 31.
        return iHashCode4 + (geofenceLocation != null ? geofenceLocation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The writable fields are read once into locals before the text is built.
        String userName = this.userName;
        String deviceName = this.deviceName;
        String itemName = this.itemName;
        StringBuilder sbO = new StringBuilder("HistoryUiData(historyType=").append(this.historyType).append(", userId=").append(this.userId).append(", deviceId=");
        HelperUtils.appendWithTrailingLong(sbO, this.deviceId, ", timeStamp=", this.timeStamp);
        sbO.append(", tabType=");
        sbO.append(this.tabType);
        sbO.append(", fromNode=");
        sbO.append(this.fromNode);
        StringUtil.appendStrings(sbO, ", userName=", userName, ", deviceName=", deviceName);
        StringUtil.appendStrings(sbO, ", itemName=", itemName, ", units=", this.units);
        return sbO.append(", geofenceLocation=").append(this.geofenceLocation).append(")").toString();
    }
}
