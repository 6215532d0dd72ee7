/*
 * Immutable key of a required device id and a required user id, with equality over both ids and a
 * string form that masks each of them.
 */
package device.state;

import app.pool.StringUtil;


import app.util.DeviceIdMasker;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceUserKey {
    public final String deviceId;
    public final String userId;

    public DeviceUserKey(String deviceId, String userId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        this.deviceId = deviceId;
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceUserKey)) {
            return false;
        }
        DeviceUserKey deviceUserKey = (DeviceUserKey) obj;
        // The constructor checks rule out null, so these areEqual calls act as plain String
        // equality.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceId, deviceUserKey.deviceId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.userId, deviceUserKey.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For ids "a" and "b" the hash is 97 * 31 + 98 = 3105; swapping them gives 98 * 31 + 97 =
        // 3135, so the order of the ids matters.
        return this.userId.hashCode() + (this.deviceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String deviceId = this.deviceId;
        // Both ids go through the same two-argument mask call before concatenation.
        return StringUtil.concat("deviceId: ", DeviceIdMasker.mask(deviceId, false), ", userId: ", DeviceIdMasker.mask(this.userId, false));
    }
}
