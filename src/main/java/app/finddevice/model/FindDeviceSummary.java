/*
 * Reduced device view holding only the identity fields, creation time, icon and latest location,
 * the first six FindDevice fields. Construction requires id and name, and equals compares all six
 * fields null-safely. hashCode and toString include the same constant order slot of 0 that
 * FindDevice uses.
 */
package app.finddevice.model;


public final class FindDeviceSummary {
    public final String id;
    public final String name;
    public final String owner;
    public final long createdTime;
    public final Icon icon;
    public final FindLocation latestLocation;

    public FindDeviceSummary(String id, String name, String owner, long createdTime, Icon icon, FindLocation latestLocation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        // Only id and name are enforced; owner, icon and latestLocation are stored as given,
        // including null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.createdTime = createdTime;
        this.icon = icon;
        this.latestLocation = latestLocation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FindDeviceSummary)) {
            return false;
        }
        FindDeviceSummary findDeviceSummary = (FindDeviceSummary) obj;
        // owner and icon may be null here as well.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.id, findDeviceSummary.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.name, findDeviceSummary.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.owner, findDeviceSummary.owner) && this.createdTime == findDeviceSummary.createdTime && kotlin.jvm.internal.Intrinsics.areEqual(this.icon, findDeviceSummary.icon)) {
            // Location is compared last, only after the five other fields have matched.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.latestLocation, findDeviceSummary.latestLocation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // id is hashed directly since the constructor rejects null; name and owner use
        // Objects.hashCode, so a null owner adds 0.
        int baseHash = ((((((this.id.hashCode() * 31) + java.util.Objects.hashCode(this.name)) * 31) + java.util.Objects.hashCode(this.owner)) * 31) + Long.hashCode(this.createdTime)) * 31;
        // the order field is always 0
        int orderHash = (((java.util.Objects.hashCode(this.icon) + baseHash) * 31) + Integer.hashCode(0)) * 31;
        FindLocation findLocation = this.latestLocation;
        // A null location contributes 0, and it is the only field added without a further
        // multiplication by 31.
        return orderHash + (findLocation != null ? findLocation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields print as stored, and order=0 is a constant rather than a field.
        StringBuilder sbO = new StringBuilder("FindDeviceSummary(id=").append(this.id).append(", name=").append(this.name).append(", owner=");
        sbO.append(this.owner);
        sbO.append(", createdTime=");
        sbO.append(this.createdTime);
        sbO.append(", icon=");
        sbO.append(this.icon);
        sbO.append(", order=");
        sbO.append(0);
        sbO.append(", latestLocation=");
        sbO.append(this.latestLocation);
        sbO.append(")");
        return sbO.toString();
    }
}
