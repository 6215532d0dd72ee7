/*
 * Value record of a device being scanned, holding its id, start time and duration; equality,
 * hashing and text all use these three fields.
 */
package app.find.pathfinder;

import app.util2.HelperUtils;

public final class ScanningDevice {
    public final String deviceId;
    public final long startTime;
    public final long duration;

    public ScanningDevice(String deviceId, long startTime, long duration) {
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanningDevice)) {
            return false;
        }
        ScanningDevice scanningDevice = (ScanningDevice) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceId, scanningDevice.deviceId)) {
            return false;
        }
        if (this.startTime != scanningDevice.startTime) {
            return false;
        }
        return this.duration == scanningDevice.duration;
    }

    @Override
    public final int hashCode() {
        // Hashing needs a non-null deviceId, unlike equals, which compares ids null-safely through
        // Intrinsics.areEqual. The id hash times 31 and startTime go through
        // HelperUtils.combineHashLong, and then the duration's Long.hashCode is added.
        int m = HelperUtils.combineHashLong(this.deviceId.hashCode() * 31, 31, this.startTime);
        return Long.hashCode(this.duration) + m;
    }

    @Override
    public final String toString() {
        return "ScanningDevice(deviceId=" + this.deviceId + ", startTime=" + this.startTime + ", duration=" + this.duration + ")";
    }
}
