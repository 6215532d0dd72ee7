/*
 * Holds one immutable history record of a user and device event, with a type, a timestamp, a tab
 * type and optional units and geofence location. The full constructor null-checks six required
 * strings. A second constructor applies defaults chosen by a bitmask and then calls the first.
 * equals and hashCode both cover all twelve fields in declaration order, and toString prints every
 * field under the label "HistoryEntity(".
 */
package app.entity;

import app.pool.StringUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryEntry {
    private final int id;
    private final String historyType;
    private final String userId;
    private final String userName;
    private final String deviceId;
    private final String deviceName;
    private final boolean fromNode;
    private final long timeStamp;
    private final String tabType;
    private final String units;
    private final String geofenceLocation;
    private final int isSocialId;

    /**
     * historyType, userId, userName, deviceId, deviceName and tabType throw on null. units and
     * geofenceLocation may be null. id, timeStamp and isSocialId are stored with no range check.
     */
    public HistoryEntry(int id, String historyType, String userId, String userName, String deviceId, String deviceName, boolean fromNode, long timeStamp, String tabType, String units, String geofenceLocation, int isSocialId) {
        Intrinsics.checkNotNullParameter(historyType, "historyType");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(tabType, "tabType");
        this.id = id;
        this.historyType = historyType;
        this.userId = userId;
        this.userName = userName;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.fromNode = fromNode;
        this.timeStamp = timeStamp;
        this.tabType = tabType;
        this.units = units;
        this.geofenceLocation = geofenceLocation;
        this.isSocialId = isSocialId;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public HistoryEntry(int id, String historyType, String userId, String userName, String deviceId, String deviceName, boolean fromNode, long timeStamp, String tabType, String units, String geofenceLocation, int isSocialId, int mask, DefaultConstructorMarker marker) {
        // Bit 1 sets id to 0; bits 16 and 32 set deviceId and deviceName to empty strings; bit 64
        // sets fromNode to false; bits 512 and 1024 set units and geofenceLocation to null; bit
        // 2048 sets isSocialId to 0. Bits 2, 4, 8, 128 and 256 have no default, so historyType,
        // userId, userName, timeStamp and tabType always come from the arguments. For example,
        // mask 1537 (1 + 512 + 1024) gives id 0 and null units and geofenceLocation, and keeps
        // everything else.
        this((mask & 1) != 0 ? 0 : id, historyType, userId, userName, (mask & 16) != 0 ? "" : deviceId, (mask & 32) != 0 ? "" : deviceName, (mask & 64) != 0 ? false : fromNode, timeStamp, tabType, (mask & 512) != 0 ? null : units, (mask & 1024) != 0 ? null : geofenceLocation, (mask & 2048) != 0 ? 0 : isSocialId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HistoryEntry)) return false;
        HistoryEntry historyEntry = (HistoryEntry) other;
        if (this.id != historyEntry.id) return false;
        if (!Intrinsics.areEqual(this.historyType, historyEntry.historyType)) return false;
        if (!Intrinsics.areEqual(this.userId, historyEntry.userId)) return false;
        if (!Intrinsics.areEqual(this.userName, historyEntry.userName)) return false;
        if (!Intrinsics.areEqual(this.deviceId, historyEntry.deviceId)) return false;
        if (!Intrinsics.areEqual(this.deviceName, historyEntry.deviceName)) return false;
        // fromNode and timeStamp are compared as primitives between the string checks. The order
        // only decides which mismatch returns first, never the result.
        if (this.fromNode != historyEntry.fromNode) return false;
        if (this.timeStamp != historyEntry.timeStamp) return false;
        if (!Intrinsics.areEqual(this.tabType, historyEntry.tabType)) return false;
        if (!Intrinsics.areEqual(this.units, historyEntry.units)) return false;
        if (!Intrinsics.areEqual(this.geofenceLocation, historyEntry.geofenceLocation)) return false;
        return this.isSocialId == historyEntry.isSocialId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final boolean getFromNode() {
        return this.fromNode;
    }

    public final String getGeofenceLocation() {
        return this.geofenceLocation;
    }

    public final String getHistoryType() {
        return this.historyType;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTabType() {
        return this.tabType;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final String getUnits() {
        return this.units;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    @Override
    public int hashCode() {
        // Builds the hash in declaration order. It takes id's hash times 31 and passes the first
        // five strings through StringUtil.combineHash with 31. It then adds fromNode and timeStamp
        // in turn, multiplying by 31 after each, and folds in tabType through combineHash.
        int hash = StringUtil.combineHash(((((StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(Integer.hashCode(this.id) * 31, 31, this.historyType), 31, this.userId), 31, this.userName), 31, this.deviceId), 31, this.deviceName)) + Boolean.hashCode(this.fromNode)) * 31) + Long.hashCode(this.timeStamp)) * 31, 31, this.tabType);
        String units = this.units;
        int hashCode = (hash + (units == null ? 0 : units.hashCode())) * 31;
        String geofenceLocation = this.geofenceLocation;
        // units and geofenceLocation add 0 when null, and isSocialId's hash is added last with no
        // further multiply.
        return Integer.hashCode(this.isSocialId) + ((hashCode + (geofenceLocation != null ? geofenceLocation.hashCode() : 0)) * 31);
    }

    /**
     * The getter for isSocialId keeps the field's name and returns the stored int unchanged.
     */
    public final int isSocialId() {
        return this.isSocialId;
    }

    @Override
    public String toString() {
        int id = this.id;
        String historyType = this.historyType;
        String userId = this.userId;
        String userName = this.userName;
        String deviceId = this.deviceId;
        String deviceName = this.deviceName;
        boolean fromNode = this.fromNode;
        long timeStamp = this.timeStamp;
        String tabType = this.tabType;
        String units = this.units;
        String geofenceLocation = this.geofenceLocation;
        int isSocialId = this.isSocialId;
        // The label is "HistoryEntity(", not the class name. A null units or geofenceLocation
        // prints as "null".
        StringBuilder builder = new StringBuilder("HistoryEntity(id=");
        builder.append(id);
        builder.append(", historyType=");
        builder.append(historyType);
        builder.append(", userId=");
        builder.append(userId).append(", userName=").append(userName).append(", deviceId=");
        builder.append(deviceId).append(", deviceName=").append(deviceName).append(", fromNode=");
        builder.append(fromNode);
        builder.append(", timeStamp=");
        builder.append(timeStamp);
        builder.append(", tabType=").append(tabType).append(", units=").append(units);
        builder.append(", geofenceLocation=");
        builder.append(geofenceLocation);
        builder.append(", isSocialId=");
        builder.append(isSocialId);
        builder.append(")");
        return builder.toString();
    }
}
