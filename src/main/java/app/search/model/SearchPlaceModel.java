/*
 * Value holder for one place search result: two ids, name, distance, address lines and
 * coordinates. Equality covers all eight fields, and hashCode combines them in the same order.
 * toString masks both ids and both coordinates through DeviceIdMasker but prints name, distance
 * and addresses in full.
 */
package app.search.model;


import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import app.util.DeviceIdMasker;

public final class SearchPlaceModel {
    public final String id;
    public final String fsqId;
    public final String name;
    public final double distance;
    public final String address;
    public final String addressExtended;
    public final double latitude;
    public final double longitude;

    public SearchPlaceModel(String id, String fsqId, String name, double distance, String address, String addressExtended, double latitude, double longitude) {
        // addressExtended is the only String left unchecked, so it alone may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(fsqId, "fsqId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        this.id = id;
        this.fsqId = fsqId;
        this.name = name;
        this.distance = distance;
        this.address = address;
        this.addressExtended = addressExtended;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchPlaceModel)) {
            return false;
        }
        SearchPlaceModel searchPlaceModel = (SearchPlaceModel) obj;
        // Doubles are compared with Double.compare, so two NaN values count as equal and 0.0
        // differs from -0.0. Intrinsics.areEqual allows addressExtended to be null on either side.
        if (!Intrinsics.areEqual(this.id, searchPlaceModel.id) || !Intrinsics.areEqual(this.fsqId, searchPlaceModel.fsqId) || !Intrinsics.areEqual(this.name, searchPlaceModel.name) || Double.compare(this.distance, searchPlaceModel.distance) != 0 || !Intrinsics.areEqual(this.address, searchPlaceModel.address) || !Intrinsics.areEqual(this.addressExtended, searchPlaceModel.addressExtended) || Double.compare(this.latitude, searchPlaceModel.latitude) != 0 || Double.compare(this.longitude, searchPlaceModel.longitude) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the fields in the same order equals compares them, passing 31 at each step, and
        // adds longitude's hash last. A field added to equals must also be added here.
        return Double.hashCode(this.longitude) + StringUtil.combineHashDouble(this.latitude, StringUtil.hashWith(StringUtil.hashWith(StringUtil.combineHashDouble(this.distance, StringUtil.hashWith(StringUtil.hashWith(this.id.hashCode() * 31, 31, this.fsqId), 31, this.name), 31), 31, this.address), 31, this.addressExtended), 31);
    }

    @Override
    public final String toString() {
        // The ids take a second argument false. The coordinates are first turned into strings and
        // use the one-argument mask.
        String maskedId = DeviceIdMasker.mask(this.id, false);
        String maskedFsqId = DeviceIdMasker.mask(this.fsqId, false);
        String name = this.name;
        double distance = this.distance;
        String address = this.address;
        String addressExtended = this.addressExtended;
        String maskedLatitude = DeviceIdMasker.mask(String.valueOf(this.latitude));
        String maskedLongitude = DeviceIdMasker.mask(String.valueOf(this.longitude));
        // The result reads "SearchPlaceModel(id=..., fsqId=..., name=..., distance=...,
        // address=..., addressExtended=..., [lat, lng])", with the masked coordinates inside
        // brackets.
        StringBuilder builder = StringUtil.startFormat("SearchPlaceModel(id=", maskedId, ", fsqId=", maskedFsqId, ", name=");
        builder.append(name);
        builder.append(", distance=");
        builder.append(distance);
        StringUtil.appendPairs(builder, ", address=", address, ", addressExtended=", addressExtended);
        StringUtil.appendPairs(builder, ", [", maskedLatitude, ", ", maskedLongitude);
        builder.append("])");
        return builder.toString();
    }
}
