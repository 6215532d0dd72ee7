/*
 * Holds one immutable record of an address string for a language and a lat/lng pair (both kept as
 * strings), plus a long expire value. All five fields take part in equals, hashCode and toString,
 * so two records are equal only when every field matches.
 */
package app.entity;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class AddressCache {
    private final String language;
    private final String lat;
    private final String lng;
    private final String address;
    private final long expire;

    /**
     * Each of the four strings goes through Intrinsics.checkNotNullParameter, which throws on null
     * and names the parameter. expire has no range check, so zero or a negative value is stored as
     * given.
     */
    public AddressCache(String language, String lat, String lng, String address, long expire) {
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(lat, "lat");
        Intrinsics.checkNotNullParameter(lng, "lng");
        Intrinsics.checkNotNullParameter(address, "address");
        this.language = language;
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.expire = expire;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddressCache)) return false;
        AddressCache addressCache = (AddressCache) other;
        if (!Intrinsics.areEqual(this.language, addressCache.language)) return false;
        if (!Intrinsics.areEqual(this.lat, addressCache.lat)) return false;
        if (!Intrinsics.areEqual(this.lng, addressCache.lng)) return false;
        if (!Intrinsics.areEqual(this.address, addressCache.address)) return false;
        // expire is compared last as a primitive, so records with identical text but a different
        // expire are not equal.
        return this.expire == addressCache.expire;
    }

    public final String getAddress() {
        return this.address;
    }

    public final long getExpire() {
        return this.expire;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final String getLat() {
        return this.lat;
    }

    public final String getLng() {
        return this.lng;
    }

    @Override
    public int hashCode() {
        // Starts from language's hash times 31, then folds lat, lng and address in that order
        // through StringUtil.combineHash with 31, and adds expire's hash last. Any field compared
        // in equals must stay in this chain.
        return Long.hashCode(this.expire) + StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(this.language.hashCode() * 31, 31, this.lat), 31, this.lng), 31, this.address);
    }

    @Override
    public String toString() {
        String language = this.language;
        String lat = this.lat;
        String lng = this.lng;
        String address = this.address;
        long expire = this.expire;
        // The text starts with "AddressCacheEntity(", not the class name, and the strings are
        // printed unquoted.
        StringBuilder builder = new StringBuilder("AddressCacheEntity(language=").append(language).append(", lat=").append(lat).append(", lng=");
        builder.append(lng).append(", address=").append(address).append(", expire=");
        return StringUtil.appendAndBuild(builder, expire, ")");
    }
}
