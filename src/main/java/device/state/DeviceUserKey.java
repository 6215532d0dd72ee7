package device.state;

import format.StringFormatter;

import app.util.DeviceIdMasker;

import uc.k_2;

public final class DeviceUserKey {
    public final String deviceId;
    public final String userId;

    /**
     * Both ids are required to be non-null, which hashCode relies on.
     */
    public DeviceUserKey(String deviceId, String userId) {
        k_2.f(deviceId, "deviceId");
        k_2.f(userId, "userId");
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
        if (!k_2.a(this.deviceId, deviceUserKey.deviceId) || !k_2.a(this.userId, deviceUserKey.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.userId.hashCode() + (this.deviceId.hashCode() * 31);
    }

    /**
     * Both ids are masked so neither appears in logs in clear form.
     */
    @Override
    public final String toString() {
        String deviceId = this.deviceId;
        return StringFormatter.concat("deviceId: ", DeviceIdMasker.mask(deviceId, false), ", userId: ", DeviceIdMasker.mask(this.userId, false));
    }
}
