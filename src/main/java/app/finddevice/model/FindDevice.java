/*
 * Immutable snapshot of a tracked device: identity (id, name, owner, creation time), icon, last
 * known location, a feature set, three boolean settings, and optional battery, vendor, firmware,
 * lost-mode and link-share details. equals, hashCode and toString walk the fields in declaration
 * order. hashCode and toString add a constant order slot of 0 that equals has no counterpart for.
 */
package app.finddevice.model;


import java.util.Set;

public final class FindDevice {
    public final String id;
    public final String name;
    public final String owner;
    public final long createdTime;
    public final Icon icon;
    public final FindLocation latestLocation;
    /**
     * Held as a raw Set; equality and hashing defer to the Set's own equals and hashCode, so two
     * sets with the same elements match regardless of iteration order.
     */
    public final Set features;
    public final boolean notifyWhenFound;
    public final boolean e2eEncryption;
    public final boolean powerSavingMode;
    public final BatteryStatus battery;
    public final Vendor vendor;
    public final Firmware firmware;
    public final LostMode lostMode;
    public final LinkShare linkShare;

    public FindDevice(String id, String name, String owner, long createdTime, Icon icon, FindLocation latestLocation, Set features, boolean notifyWhenFound, boolean e2eEncryption, boolean powerSavingMode, BatteryStatus battery, Vendor vendor, Firmware firmware, LostMode lostMode, LinkShare linkShare) {
        // The checks run before any field is assigned, so a null id or name fails before the
        // object holds any state.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.createdTime = createdTime;
        this.icon = icon;
        this.latestLocation = latestLocation;
        this.features = features;
        this.notifyWhenFound = notifyWhenFound;
        this.e2eEncryption = e2eEncryption;
        this.powerSavingMode = powerSavingMode;
        this.battery = battery;
        this.vendor = vendor;
        this.firmware = firmware;
        this.lostMode = lostMode;
        this.linkShare = linkShare;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindDevice)) {
            return false;
        }
        FindDevice findDevice = (FindDevice) obj;
        // owner, icon and features are compared with their own equals, so on this side they must
        // be non-null; the remaining references go through the null-safe Intrinsics.areEqual.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.id, findDevice.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, findDevice.name) && this.owner.equals(findDevice.owner) && this.createdTime == findDevice.createdTime && this.icon.equals(findDevice.icon) && kotlin.jvm.internal.Intrinsics.areEqual(this.latestLocation, findDevice.latestLocation) && this.features.equals(findDevice.features) && this.notifyWhenFound == findDevice.notifyWhenFound && this.e2eEncryption == findDevice.e2eEncryption && this.powerSavingMode == findDevice.powerSavingMode && kotlin.jvm.internal.Intrinsics.areEqual(this.battery, findDevice.battery) && kotlin.jvm.internal.Intrinsics.areEqual(this.vendor, findDevice.vendor) && kotlin.jvm.internal.Intrinsics.areEqual(this.firmware, findDevice.firmware) && kotlin.jvm.internal.Intrinsics.areEqual(this.lostMode, findDevice.lostMode)) {
            // linkShare is reached only after every earlier field has matched.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.linkShare, findDevice.linkShare);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds fields as hash*31 + next. id can be hashed directly because the constructor
        // rejects null, while name and owner go through Objects.hashCode, so a null owner adds 0.
        int baseHash = ((((((this.id.hashCode() * 31) + java.util.Objects.hashCode(this.name)) * 31) + java.util.Objects.hashCode(this.owner)) * 31) + Long.hashCode(this.createdTime)) * 31;
        // icon.hashCode is called directly, so icon must be non-null here.
        int iconHash = (this.icon.hashCode() + baseHash) * 31;
        // the order field is always 0
        int orderHash = ((iconHash) + Integer.hashCode(0)) * 31;
        FindLocation findLocation = this.latestLocation;
        // A null location, and likewise a null battery, vendor, firmware, lostMode or linkShare
        // below, each contributes 0.
        int locationHash = (orderHash + (findLocation == null ? 0 : findLocation.hashCode())) * 31;
        int featuresHash = (this.features.hashCode() + locationHash) * 31;
        int notifyHash = (featuresHash + (this.notifyWhenFound ? 1 : 0)) * 31;
        int encryptionHash = (notifyHash + (this.e2eEncryption ? 1 : 0)) * 31;
        int powerSavingHash = (encryptionHash + (this.powerSavingMode ? 1 : 0)) * 31;
        BatteryStatus batteryStatus = this.battery;
        int iHashCode = (powerSavingHash + (batteryStatus == null ? 0 : batteryStatus.hashCode())) * 31;
        Vendor vendor = this.vendor;
        int iHashCode2 = (iHashCode + (vendor == null ? 0 : vendor.hashCode())) * 31;
        Firmware firmware = this.firmware;
        int iHashCode3 = (iHashCode2 + (firmware == null ? 0 : firmware.hashCode())) * 31;
        LostMode lostMode = this.lostMode;
        int iHashCode4 = (iHashCode3 + (lostMode == null ? 0 : lostMode.hashCode())) * 31;
        LinkShare linkShare = this.linkShare;
        return iHashCode4 + (linkShare != null ? linkShare.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints id and name as stored, without the masking BleScanResult applies; order=0 keeps
        // the printed field list in step with hashCode.
        StringBuilder sbO = new StringBuilder("FindDevice(id=").append(this.id).append(", name=").append(this.name).append(", owner=");
        sbO.append(this.owner);
        sbO.append(", createdTime=");
        sbO.append(this.createdTime);
        sbO.append(", icon=");
        sbO.append(this.icon);
        sbO.append(", order=");
        sbO.append(0);
        sbO.append(", latestLocation=");
        sbO.append(this.latestLocation);
        sbO.append(", features=");
        sbO.append(this.features);
        sbO.append(", notifyWhenFound=");
        sbO.append(this.notifyWhenFound);
        sbO.append(", e2eEncryption=");
        sbO.append(this.e2eEncryption);
        sbO.append(", powerSavingMode=");
        sbO.append(this.powerSavingMode);
        sbO.append(", battery=");
        sbO.append(this.battery);
        sbO.append(", vendor=");
        sbO.append(this.vendor);
        sbO.append(", firmware=");
        sbO.append(this.firmware);
        sbO.append(", lostMode=");
        sbO.append(this.lostMode);
        sbO.append(", linkShare=");
        sbO.append(this.linkShare);
        sbO.append(")");
        return sbO.toString();
    }
}
