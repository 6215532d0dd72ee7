/*
 * Holds one timestamped coordinate pair, stored as latitude and longitude strings and tagged with
 * a hash id, with equality by value over all four fields. The three strings are checked non-null
 * at construction, so hashCode calls their hashCode directly.
 */
package app.entity;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendedSafePlaceLocationEntity {
    private final long time;
    private final String lat;
    private final String lng;
    private final String hashId;

    public RecommendedSafePlaceLocationEntity(long time, String lat, String lng, String hashId) {
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
        Intrinsics.checkNotNullParameter(hashId, "hashId");
        this.time = time;
        this.lat = lat;
        this.lng = lng;
        this.hashId = hashId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendedSafePlaceLocationEntity)) {
            return false;
        }
        RecommendedSafePlaceLocationEntity recommendedSafePlaceLocationEntity = (RecommendedSafePlaceLocationEntity) other;
        return this.time == recommendedSafePlaceLocationEntity.time && Intrinsics.areEqual(this.lat, recommendedSafePlaceLocationEntity.lat) && Intrinsics.areEqual(this.lng, recommendedSafePlaceLocationEntity.lng) && Intrinsics.areEqual(this.hashId, recommendedSafePlaceLocationEntity.hashId);
    }

    public final String getHashId() {
        return this.hashId;
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLng() {
        return this.lng;
    }

    public final long getTime() {
        return this.time;
    }

    @Override
    public int hashCode() {
        // Starts from Long.hashCode(time), which XORs the upper and lower 32 bits (a time of 5
        // gives 5), and multiplies by 31. It folds lat and then lng through StringUtil.addHash and
        // adds hashId's hash last, with no further multiply.
        return this.hashId.hashCode() + StringUtil.addHash(StringUtil.addHash(Long.hashCode(this.time) * 31, 31, this.lat), 31, this.lng);
    }

    @Override
    public String toString() {
        long time = this.time;
        String lat = this.lat;
        String lng = this.lng;
        String hashId = this.hashId;
        // Prints all four fields as stored, in declaration order.
        StringBuilder builder = new StringBuilder("RecommendedSafePlaceLocationEntity(time=");
        builder.append(time);
        builder.append(", lat=");
        builder.append(lat);
        builder.append(", lng=").append(lng).append(", hashId=").append(hashId);
        builder.append(")");
        return builder.toString();
    }
}
