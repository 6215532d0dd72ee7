/*
 * Value object naming one characteristic to read on one device; both ids must be non-null.
 * Equality and hashing use both fields, and toString masks the device id.
 */
package app.command;

import app.pool.StringUtil;

import app.util.DeviceIdMasker;

import kotlin.jvm.internal.Intrinsics;

public final class   FetchData {
    public final String deviceId;
    public final String characteristicId;

    public FetchData(String deviceId, String characteristicId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(characteristicId, "characteristicId");
        this.deviceId = deviceId;
        this.characteristicId = characteristicId;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchData)) {
            return false;
        }
        FetchData fetchData = (FetchData) obj;
        if (!Intrinsics.areEqual(this.deviceId, fetchData.deviceId)) {
            return false;
        }
        return Intrinsics.areEqual(this.characteristicId, fetchData.characteristicId);
    }

    @Override 
    public final int hashCode() {
        // Equals 31 times the deviceId hash plus the characteristicId hash; for example, hashes 2
        // and 5 give 67.
        return this.characteristicId.hashCode() + (this.deviceId.hashCode() * 31);
    }

    @Override 
    public final String toString() {
        // Only the device id is masked; the characteristicId is printed as it is.
        return StringUtil.concat("FetchData(deviceId='", DeviceIdMasker.mask(this.deviceId), "', characteristicId='", this.characteristicId, "')");
    }
}
