/*
 * Value object for one row of the location-history list: the point's start time and history model,
 * its address fields and flags for focus and first or last place in a list. Equality and hashing
 * cover all nine fields, so a change in any of them makes the list treat the row as different.
 */
package app.locationhistory;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

import com.samsung.android.app.find.core.model.items.ItemHistoryModel;

public final class LocationHistoryViewDevice {
    /**
     * Also used as the row's stable adapter id.
     */
    public final long start;
    public final ItemHistoryModel location;
    /**
     * Mutable, as are countryCode, address, poi, isFirst and isLast. Changing one after the object
     * is placed in a hash-based collection changes its hash code.
     */
    public boolean isFocused;
    public String countryCode;
    /**
     * Must not be null; the adapter treats an empty string as "no address".
     */
    public String address;
    /**
     * The only nullable text field; it adds 0 to the hash code when null.
     */
    public String poi;
    public final int locationsSize;
    public boolean isFirst;
    public boolean isLast;

    public LocationHistoryViewDevice(
            long start, ItemHistoryModel location, boolean isFocused,
            String countryCode, String address, String poi,
            int locationsSize, boolean isFirst, boolean isLast
    ) {
        // A null countryCode or address throws at construction.
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(address, "address");
        this.start = start;
        this.location = location;
        this.isFocused = isFocused;
        this.countryCode = countryCode;
        this.address = address;
        this.poi = poi;
        this.locationsSize = locationsSize;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationHistoryViewDevice)) {
            return false;
        }
        LocationHistoryViewDevice other = (LocationHistoryViewDevice) obj;
        // Fields are compared in declaration order, and the first difference returns false.
        if (start != other.start) {
            return false;
        }
        if (!Intrinsics.areEqual(location, other.location)) {
            return false;
        }
        if (isFocused != other.isFocused) {
            return false;
        }
        if (!Intrinsics.areEqual(countryCode, other.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(address, other.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(poi, other.poi)) {
            return false;
        }
        if (locationsSize != other.locationsSize) {
            return false;
        }
        if (isFirst != other.isFirst) {
            return false;
        }
        return isLast == other.isLast;
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running hash with multiplier 31, in the same order as equals, so
        // objects that are equal get equal hash codes.
        int result = Long.hashCode(start) * 31;
        int hash = StringUtil.combineHashString(StringUtil.combineHashString(
                (((location.hashCode() + result) * 31) + Boolean.hashCode(isFocused)) * 31, 31, countryCode),
                31, address);
        String poi = this.poi;
        int withPoi = (hash + (poi == null ? 0 : poi.hashCode())) * 31;
        int withFirst = ((StringUtil.combineHashInt(locationsSize, withPoi, 31)) + Boolean.hashCode(isFirst)) * 31;
        return Boolean.hashCode(isLast) + withFirst;
    }

    @Override
    public final String toString() {
        boolean z = isFocused;
        String str = countryCode;
        String str2 = address;
        String str3 = poi;
        boolean z2 = isFirst;
        boolean z3 = isLast;
        StringBuilder sb = new StringBuilder("LocationHistoryViewDevice(start=");
        sb.append(start);
        sb.append(", location=");
        sb.append(location);
        sb.append(", isFocused=");
        sb.append(z);
        sb.append(", countryCode=");
        sb.append(str);
        sb.append(", address=").append(str2).append(", poi=").append(str3);
        sb.append(", locationsSize=");
        sb.append(locationsSize);
        sb.append(", isFirst=");
        sb.append(z2);
        sb.append(", isLast=");
        sb.append(z3);
        sb.append(")");
        return sb.toString();
    }
}
