/*
 * Records one nearby-device search entry: app, location, device and private identifiers, a device
 * name, the monitoring start time and duration, a notified flag, a notification display time,
 * extra connecting time and an optional privacyId list. BleMonitoringInfo embeds it and reads its
 * ids and timing fields for its own log line. equals, hashCode and toString each walk all eleven
 * fields in declaration order.
 */
package app.ble.model;

import java.util.ArrayList;

import app.util2.HelperUtils;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SearchNearbyDevice {
    public final String appId;
    public final String locationId;
    public final String deviceId;
    public final String privateId;
    public final String deviceName;
    public final long startMonitoringTime;
    public final long monitoringTime;
    public final boolean isNotified;
    public final long notiDisplayTime;
    public final long extraTimeForConnecting;
    /**
     * A raw ArrayList with no element type; it may be null, and equality then depends on the
     * equals of whatever elements it holds.
     */
    public final ArrayList privacyId;

    public SearchNearbyDevice(String appId, String locationId, String deviceId, String privateId, String deviceName, long startMonitoringTime, long monitoringTime, boolean isNotified, long notiDisplayTime, long extraTimeForConnecting, ArrayList privacyId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        // Only appId, locationId and deviceName are checked; deviceId, privateId and privacyId may
        // be null and are stored as given.
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        this.appId = appId;
        this.locationId = locationId;
        this.deviceId = deviceId;
        this.privateId = privateId;
        this.deviceName = deviceName;
        this.startMonitoringTime = startMonitoringTime;
        this.monitoringTime = monitoringTime;
        this.isNotified = isNotified;
        this.notiDisplayTime = notiDisplayTime;
        this.extraTimeForConnecting = extraTimeForConnecting;
        this.privacyId = privacyId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchNearbyDevice)) {
            return false;
        }
        SearchNearbyDevice searchNearbyDevice = (SearchNearbyDevice) obj;
        // The string and list fields use the null-safe Intrinsics.areEqual, so two null deviceIds
        // match; the long and boolean fields are compared by value.
        return Intrinsics.areEqual(this.appId, searchNearbyDevice.appId) && Intrinsics.areEqual(this.locationId, searchNearbyDevice.locationId) && Intrinsics.areEqual(this.deviceId, searchNearbyDevice.deviceId) && Intrinsics.areEqual(this.privateId, searchNearbyDevice.privateId) && Intrinsics.areEqual(this.deviceName, searchNearbyDevice.deviceName) && this.startMonitoringTime == searchNearbyDevice.startMonitoringTime && this.monitoringTime == searchNearbyDevice.monitoringTime && this.isNotified == searchNearbyDevice.isNotified && this.notiDisplayTime == searchNearbyDevice.notiDisplayTime && this.extraTimeForConnecting == searchNearbyDevice.extraTimeForConnecting && Intrinsics.areEqual(this.privacyId, searchNearbyDevice.privacyId);
    }

    @Override
    public final int hashCode() {
        // Read this from the innermost call outward: appId's hash times 31 seeds the chain, then
        // locationId, deviceId, privateId, deviceName, the two monitoring times, isNotified,
        // notiDisplayTime and extraTimeForConnecting are folded in that order, each call receiving
        // the running value and 31.
        int hash = HelperUtils.combineHashLong(HelperUtils.combineHashLong(HelperUtils.combineHashBoolean(HelperUtils.combineHashLong(HelperUtils.combineHashLong(StringUtil.hashWithString(StringUtil.hashWithString(StringUtil.hashWithString(StringUtil.hashWithString(this.appId.hashCode() * 31, 31, this.locationId), 31, this.deviceId), 31, this.privateId), 31, this.deviceName), 31, this.startMonitoringTime), 31, this.monitoringTime), 31, this.isNotified), 31, this.notiDisplayTime), 31, this.extraTimeForConnecting);
        ArrayList privacyId = this.privacyId;
        // privacyId is added last, with no further multiply, and a null list contributes 0.
        return hash + (privacyId == null ? 0 : privacyId.hashCode());
    }

    @Override
    public final String toString() {
        String appId = this.appId;
        String locationId = this.locationId;
        String deviceId = this.deviceId;
        String privateId = this.privateId;
        String deviceName = this.deviceName;
        long startMonitoringTime = this.startMonitoringTime;
        long monitoringTime = this.monitoringTime;
        boolean isNotified = this.isNotified;
        long notiDisplayTime = this.notiDisplayTime;
        long extraTimeForConnecting = this.extraTimeForConnecting;
        ArrayList privacyId = this.privacyId;
        // The labels follow declaration order, and the helper calls receive each value together
        // with its adjacent labels.
        StringBuilder sb = new StringBuilder("SearchNearbyDevice(appId=").append(appId).append(", locationId=").append(locationId).append(", deviceId=");
        StringUtil.appendParts(sb, deviceId, ", privateId=", privateId, ", deviceName=");
        HelperUtils.appendWithTrailingLong(sb, deviceName, ", startMonitoringTime=", startMonitoringTime);
        HelperUtils.appendWithLong(sb, ", monitoringTime=", monitoringTime, ", isNotified=");
        sb.append(isNotified);
        sb.append(", notiDisplayTime=");
        sb.append(notiDisplayTime);
        HelperUtils.appendWithLong(sb, ", extraTimeForConnecting=", extraTimeForConnecting, ", privacyId=");
        sb.append(privacyId);
        sb.append(")");
        return sb.toString();
    }
}
