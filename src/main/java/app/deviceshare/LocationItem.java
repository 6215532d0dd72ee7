/*
 * List entry of type LOCATION carrying a nullable checked state plus mutable enabled and
 * highlighted flags.
 */
package app.deviceshare;

public final class LocationItem extends ListItem {
    public final ViewType viewType;

    public LocationItem(Boolean bool) {
        super(ViewType.LOCATION);
        this.viewType = ViewType.LOCATION;
        this.isChecked = bool;
        // New items start enabled, and highlighted keeps its default of false.
        this.enabled = true;
    }

    public final Boolean isChecked;

    public boolean enabled;

    public boolean highlighted;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationItem)) {
            return false;
        }
        LocationItem locationItem = (LocationItem) obj;
        // Equality and hashing use only viewType and isChecked, so items that differ only in
        // enabled or highlighted compare equal.
        if (this.viewType != locationItem.viewType) {
            return false;
        }
        Boolean checked = this.isChecked;
        Boolean otherChecked = locationItem.isChecked;
        // Two null isChecked values are equal, while a null and a non-null value are not.
        return checked != null ? checked.equals(otherChecked) : otherChecked == null;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.viewType.hashCode() * 31;
        Boolean bool = this.isChecked;
        // A null isChecked adds 0, so the hash is then 31 times the LOCATION constant's hash.
        return iHashCode + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        return "LocationItem(viewType=" + this.viewType + ", isChecked=" + this.isChecked + ")";
    }
}
