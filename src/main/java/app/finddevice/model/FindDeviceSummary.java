package app.finddevice.model;

import app.util2.HelperUtils;

/**
 * The list-view subset of FindDevice. It uses the same hashing scheme over its first six fields.
 */
public final class FindDeviceSummary {
    public final String id;
    public final String name;
    public final String owner;
    public final long createdTime;
    public final Icon2 icon;
    public final FindLocation latestLocation;

    public FindDeviceSummary(String id, String name, String owner, long createdTime, Icon2 icon, FindLocation latestLocation) {
        uc.k_2.f(id, "id");
        uc.k_2.f(name, "name");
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
        // owner and icon must be non-null here as well.
        if (uc.k_2.a(this.id, findDeviceSummary.id) && uc.k_2.a(this.name, findDeviceSummary.name) && this.owner.equals(findDeviceSummary.owner) && this.createdTime == findDeviceSummary.createdTime && this.icon.equals(findDeviceSummary.icon)) {
            return uc.k_2.a(this.latestLocation, findDeviceSummary.latestLocation);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int baseHash = HelperUtils.combineHashLong(A.a.d(A.a.d(this.id.hashCode() * 31, 31, this.name), 31, this.owner), 31, this.createdTime);
        // the order field is always 0
        int orderHash = A.a.c(0, (this.icon.hashCode() + baseHash) * 31, 31);
        FindLocation findLocation = this.latestLocation;
        // A null location contributes 0 to the hash.
        return orderHash + (findLocation != null ? findLocation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sbO = org.apache.commons.math3.optim.nonlinear.scalar.noderiv.a.o("FindDeviceSummary(id=", this.id, ", name=", this.name, ", owner=");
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
