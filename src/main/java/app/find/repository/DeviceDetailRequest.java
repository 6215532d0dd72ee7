/*
 * Immutable request that pairs a required device id with an optional two-argument callback, and
 * compares by value on both fields.
 */
package app.find.repository;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceDetailRequest {
    public final kotlin.jvm.functions.Function2 onCompleted;
    public final String deviceId;

    public DeviceDetailRequest(String deviceId, kotlin.jvm.functions.Function2 function2) {
        // A null deviceId fails here at construction, so hashCode and equals can dereference it
        // freely; only onCompleted may be null.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.onCompleted = function2;
    }

    @Override
    public final int hashCode() {
        // Example: a deviceId hashing to 3 with a null callback gives 3 * 31 + 0 = 93.
        int result = this.deviceId.hashCode() * 31;
        kotlin.jvm.functions.Function2 function2 = this.onCompleted;
        return result + (function2 == null ? 0 : function2.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceDetailRequest)) {
            return false;
        }
        DeviceDetailRequest otherDeviceDetailRequest = (DeviceDetailRequest) other;
        if (Intrinsics.areEqual(this.deviceId, otherDeviceDetailRequest.deviceId)) {
            // Requests for the same device with different callback objects are unequal, because
            // the callbacks are compared with equals as well.
            return Intrinsics.areEqual(this.onCompleted, otherDeviceDetailRequest.onCompleted);
        }
        return false;
    }

    @Override
    public final String toString() {
        return "DetailRequest(deviceId=" + this.deviceId + ", onCompleted=" + this.onCompleted + ')';
    }
}
