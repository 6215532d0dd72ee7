/*
 * Immutable description of a saved place. It holds an id and title, coordinates kept as text, an
 * int radius, an optional address, a last-update timestamp, an inside flag held as a string, an
 * optional ssid and an optional bssids list. All ten fields take part in equals, hashCode and
 * toString in the same order. A change in any one of them, including the timestamp, makes two
 * instances unequal.
 */
package app.entity;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import app.pool.StringUtil;

public final class SafePlaceEntity {

    private final String address;
    private final List<String> bssids;
    /**
     * equals compares this with !=, so two otherwise identical places updated at different times
     * are distinct.
     */
    private final long lastUpdatedTime;
    /**
     * Coordinates are compared as text. "37.5" and "37.50" therefore count as different places
     * even though they name the same latitude.
     */
    private final String lat;
    private final String lng;
    private final String placeId;
    private final int radius;
    private final String ssid;
    private final String title;
    private final String isInside;

    /**
     * placeId, title, lat, lng and isInside are null-checked through Intrinsics. address, ssid and
     * bssids may be null. radius and lastUpdatedTime are primitives with no range check, so zero
     * or negative radii are accepted.
     */
    public SafePlaceEntity(String placeId, String title, String lat, String lng, int radius, String address, long lastUpdatedTime, String isInside, String ssid, List<String> bssids) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
        Intrinsics.checkNotNullParameter(isInside, "isInside");
        this.placeId = placeId;
        this.title = title;
        this.lat = lat;
        this.lng = lng;
        this.radius = radius;
        this.address = address;
        this.lastUpdatedTime = lastUpdatedTime;
        this.isInside = isInside;
        this.ssid = ssid;
        this.bssids = bssids;
    }

    /**
     * The primitives radius and lastUpdatedTime are compared directly, and every other field uses
     * the null-safe Intrinsics.areEqual. bssids goes through List.equals, so the order of its
     * entries matters.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafePlaceEntity)) {
            return false;
        }
        SafePlaceEntity safePlaceEntity = (SafePlaceEntity) obj;
        if (!Intrinsics.areEqual(this.placeId, safePlaceEntity.placeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, safePlaceEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lat, safePlaceEntity.lat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lng, safePlaceEntity.lng)) {
            return false;
        }
        if (this.radius != safePlaceEntity.radius) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, safePlaceEntity.address)) {
            return false;
        }
        if (this.lastUpdatedTime != safePlaceEntity.lastUpdatedTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isInside, safePlaceEntity.isInside)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssid, safePlaceEntity.ssid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bssids, safePlaceEntity.bssids)) {
            return false;
        }
        return true;
    }

    public final String getAddress() {
        return this.address;
    }

    public final List<String> getBssids() {
        return this.bssids;
    }

    public final long getLastUpdatedTime() {
        return this.lastUpdatedTime;
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLng() {
        return this.lng;
    }

    public final String getPlaceId() {
        return this.placeId;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final String getSsid() {
        return this.ssid;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Seeds with placeId.hashCode() * 31 and folds in title, lat and lng through
     * StringUtil.combineHashString. radius is mixed in through StringUtil.combineHashInt. The
     * 31-multiplier chain then continues by hand for address, the timestamp, isInside, ssid and
     * bssids, with nulls contributing 0.
     */
    @Override
    public int hashCode() {
        int coordinatesHash = StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(this.placeId.hashCode() * 31, 31, this.title), 31, this.lat), 31, this.lng);
        int radiusHash = StringUtil.combineHashInt(this.radius, coordinatesHash, 31);
        String address = this.address;
        // Long.hashCode folds the high 32 bits into the low ones (value ^ value >>> 32). A
        // timestamp of 0 therefore adds 0, and any non-negative value under 2^31 adds itself.
        int insideHash = StringUtil.combineHashString(
                (((radiusHash + (address == null ? 0 : address.hashCode())) * 31) + Long.hashCode(this.lastUpdatedTime)) * 31,
                31, this.isInside);
        String ssid = this.ssid;
        int ssidHash = (insideHash + (ssid == null ? 0 : ssid.hashCode())) * 31;
        List<String> bssids = this.bssids;
        return ssidHash + (bssids != null ? bssids.hashCode() : 0);
    }

    /**
     * Getter for the inside flag. Unlike the other accessors it has no get prefix and returns the
     * raw string.
     */
    public final String isInside() {
        return this.isInside;
    }

    /**
     * lat, lng and the labels around them go through StringUtil.appendWithTrailingString. Every
     * remaining field is appended directly, so a null address, ssid or bssids prints as "null".
     */
    @Override
    public String toString() {
        String placeId = this.placeId;
        String title = this.title;
        String lat = this.lat;
        String lng = this.lng;
        int radius = this.radius;
        String address = this.address;
        long lastUpdatedTime = this.lastUpdatedTime;
        String isInside = this.isInside;
        String ssid = this.ssid;
        List<String> bssids = this.bssids;
        StringBuilder builder = new StringBuilder("SafePlaceEntity(placeId=").append(placeId).append(", title=").append(title).append(", lat=");
        StringUtil.appendWithTrailingString(builder, lat, ", lng=", lng, ", radius=");
        builder.append(radius);
        builder.append(", address=");
        builder.append(address);
        builder.append(", lastUpdatedTime=");
        builder.append(lastUpdatedTime);
        builder.append(", isInside=");
        builder.append(isInside);
        builder.append(", ssid=");
        builder.append(ssid);
        builder.append(", bssids=");
        builder.append(bssids);
        builder.append(")");
        return builder.toString();
    }
}
