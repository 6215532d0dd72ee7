/*
 * Immutable pairing of a device hash id with an enable flag, compared by value and logged with the
 * id masked.
 */
package device.state;


import app.util.DeviceIdMasker;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceHashToggle {
    public final String deviceHashId;
    public final boolean isEnable;

    public DeviceHashToggle(String deviceHashId, boolean isEnable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceHashId, "deviceHashId");
        this.deviceHashId = deviceHashId;
        this.isEnable = isEnable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceHashToggle)) {
            return false;
        }
        DeviceHashToggle deviceHashToggle = (DeviceHashToggle) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deviceHashId, deviceHashToggle.deviceHashId) || this.isEnable != deviceHashToggle.isEnable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so id "a" (hash 97) with true
        // gives 97 * 31 + 1231 = 4238.
        return Boolean.hashCode(this.isEnable) + (this.deviceHashId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Uses the single-argument DeviceIdMasker.mask, unlike the two-argument form with false
        // used by the neighbouring classes.
        return "deviceHashId: " + DeviceIdMasker.mask(this.deviceHashId) + ", isEnable: " + this.isEnable;
    }
}
