/*
 * Immutable pairing of a device id with a refresh flag, with value equality, hashing and a string
 * form that masks the id.
 */
package device.state;

import app.pool.StringUtil;


import app.util.DeviceIdMasker;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceRefreshRequest {
    public final String deviceId;
    public final boolean isRefresh;

    public DeviceRefreshRequest(String deviceId, boolean isRefresh) {
        // Neither argument is checked; deviceId is stored as given.
        this.deviceId = deviceId;
        this.isRefresh = isRefresh;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceRefreshRequest)) {
            return false;
        }
        DeviceRefreshRequest deviceRefreshRequest = (DeviceRefreshRequest) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceId, deviceRefreshRequest.deviceId) || this.isRefresh != deviceRefreshRequest.isRefresh) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is deviceId.hashCode() * 31 plus 1231 for true or 1237 for false; id "a" with
        // false gives 3007 + 1237 = 4244.
        return Boolean.hashCode(this.isRefresh) + (this.deviceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // StringUtil.concat joins the pieces, with the id masked by DeviceIdMasker.mask with
        // false.
        return StringUtil.concat("deviceId: ", DeviceIdMasker.mask(this.deviceId, false), ", isRefresh: ", this.isRefresh);
    }
}
