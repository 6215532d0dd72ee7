/*
 * Holds one BLE scan hit: an id, a UWB flag, an optional battery level, a MAC string and an
 * advertise type. equals and hashCode cover all five fields. toString prints the id and MAC only
 * in the form returned by DeviceIdMasker.mask.
 */
package app.finddevice.model;


public final class BleScanResult {
    public final String id;
    public final boolean uwbFlag;
    public final BatteryLevel battery;
    public final String bleMac;
    public final int advertiseType;

    public BleScanResult(String id, boolean uwbFlag, BatteryLevel battery, String bleMac, int advertiseType) {
        this.id = id;
        this.uwbFlag = uwbFlag;
        this.battery = battery;
        this.bleMac = bleMac;
        this.advertiseType = advertiseType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BleScanResult)) {
            return false;
        }
        BleScanResult bleScanResult = (BleScanResult) obj;
        // id and bleMac are compared null-safely with Intrinsics.areEqual; battery is compared by
        // ==, which is correct for enum constants and also matches two nulls.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, bleScanResult.id)) {
            return false;
        }
        if (this.uwbFlag != bleScanResult.uwbFlag) {
            return false;
        }
        if (this.battery != bleScanResult.battery) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.bleMac, bleScanResult.bleMac)) {
            return this.advertiseType == bleScanResult.advertiseType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int idHash = this.id.hashCode() * 31;
        int flagHash = (idHash + (this.uwbFlag ? 1 : 0)) * 31;
        BatteryLevel level = this.battery;
        // Each field is folded in as hash*31 + next, so field order matters; a null battery or
        // bleMac contributes 0.
        int hash = (((flagHash + (level == null ? 0 : level.hashCode())) * 31) + java.util.Objects.hashCode(this.bleMac)) * 31;
        return Integer.hashCode(this.advertiseType) + hash;
    }

    @Override
    public final String toString() {
        // Only the printed text is masked; the public id and bleMac fields still hold the values
        // passed to the constructor.
        String maskedId = app.util.DeviceIdMasker.mask(this.id);
        String maskedMac = app.util.DeviceIdMasker.mask(this.bleMac);
        return new StringBuilder("BleScanResult(id='").append(maskedId).append("', uwbFlag=").append(this.uwbFlag)
                .append(", battery=").append(this.battery).append(", bleMac='").append(maskedMac).append("', advertiseType=").append(this.advertiseType).append(")").toString();
    }
}
