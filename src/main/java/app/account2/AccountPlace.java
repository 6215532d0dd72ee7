/*
 * Immutable value for a named place: an address, a PlaceCategory and a latitude/longitude pair.
 * equals and hashCode both cover all five fields, and toString lists them as AccountPlace(name=…,
 * …, longitude=…).
 */
package app.account2;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AccountPlace {
    public final String address;
    public final PlaceCategory category;
    public final double latitude;
    public final double longitude;
    public final String name;

    public AccountPlace(String name, String address, PlaceCategory category, double latitude, double longitude) {
        this.name = name;
        this.address = address;
        this.category = category;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountPlace)) {
            return false;
        }
        AccountPlace subscription = (AccountPlace) obj;
        if (!Intrinsics.areEqual(this.name, subscription.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, subscription.address)) {
            return false;
        }
        // category is compared by reference, not with equals.
        if (this.category != subscription.category) {
            return false;
        }
        // Unlike ==, Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0,
        // which agrees with the Double.hashCode used in hashCode.
        if (Double.compare(this.latitude, subscription.latitude) != 0) {
            return false;
        }
        return Double.compare(this.longitude, subscription.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Dereferences name and category directly, so a null in either throws
        // NullPointerException; longitude's hash is added last, without a multiply.
        return Double.hashCode(this.longitude) + StringUtil.combineHashDouble(this.latitude, (this.category.hashCode() + StringUtil.combineHash(this.name.hashCode() * 31, 31, this.address)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder o = StringUtil.startFormat("AccountPlace(name=", this.name, ", address=", this.address, ", category=");
        o.append(this.category);
        o.append(", latitude=");
        o.append(this.latitude);
        o.append(", longitude=");
        o.append(this.longitude);
        o.append(")");
        return o.toString();
    }
}
