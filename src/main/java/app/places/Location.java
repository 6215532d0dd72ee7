/*
 * Holds the postal and regional parts of an address as thirteen immutable fields: twelve strings
 * and one list of neighborhood names. The constructor takes a presence mask along with every
 * value. Wherever a bit is clear it stores an empty string, or an empty list for neighborhood, so
 * an absent field is never null. equals, hashCode and toString each walk the same thirteen fields.
 * The companion hands out LocationSerializer for conversion.
 */
package app.places;

import app.pool.StringUtil;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class Location {
    public static final LocationCompanion Companion = new LocationCompanion();
    public final String address;
    public final String addressExtended;
    public final String adminRegion;
    public final String censusBlock;
    public final String country;
    public final String crossStreet;
    public final String dma;
    public final String locality;
    /**
     * The element type is not declared here; the matching entry in lazySerializers treats it as a
     * list of strings.
     */
    public final List neighborhood;
    public final String poBox;
    public final String postTown;
    public final String postcode;
    public final String region;
    // Child serializers created lazily; only the neighborhood list has one here.
    public static final kotlin.Lazy[] lazySerializers = {null, null, null, null, null, null, null, null, null, kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE)), null, null, null};

    // Bits of seen mark the properties that were present; the others take their defaults.
    public Location(int seen, String address, String addressExtended, String locality, String dma, String region, String postcode, String country, String adminRegion, String postTown, List neighborhood, String poBox, String crossStreet, String censusBlock) {
        // Bit positions follow the parameter order, from 1 << 0 for address up to 1 << 12 for
        // censusBlock. Example: seen = 5 (bits 1 and 4) keeps address and locality, sets the other
        // strings to empty and neighborhood to the empty list.
        if ((seen & 1) == 0) {
            this.address = "";
        } else {
            this.address = address;
        }
        if ((seen & 2) == 0) {
            this.addressExtended = "";
        } else {
            this.addressExtended = addressExtended;
        }
        if ((seen & 4) == 0) {
            this.locality = "";
        } else {
            this.locality = locality;
        }
        if ((seen & 8) == 0) {
            this.dma = "";
        } else {
            this.dma = dma;
        }
        if ((seen & 16) == 0) {
            this.region = "";
        } else {
            this.region = region;
        }
        if ((seen & 32) == 0) {
            this.postcode = "";
        } else {
            this.postcode = postcode;
        }
        if ((seen & 64) == 0) {
            this.country = "";
        } else {
            this.country = country;
        }
        if ((seen & 128) == 0) {
            this.adminRegion = "";
        } else {
            this.adminRegion = adminRegion;
        }
        if ((seen & 256) == 0) {
            this.postTown = "";
        } else {
            this.postTown = postTown;
        }
        // Bit 512 is index 9, the same slot that holds the list serializer in lazySerializers.
        if ((seen & 512) == 0) {
            // A missing neighborhood takes kotlin.collections.EmptyList.INSTANCE rather than null, unlike the string fields,
            // which take empty strings.
            this.neighborhood = kotlin.collections.EmptyList.INSTANCE;
        } else {
            // A present value is stored as passed, so the object holds the caller's list itself.
            this.neighborhood = neighborhood;
        }
        if ((seen & 1024) == 0) {
            this.poBox = "";
        } else {
            this.poBox = poBox;
        }
        if ((seen & 2048) == 0) {
            this.crossStreet = "";
        } else {
            this.crossStreet = crossStreet;
        }
        if ((seen & 4096) == 0) {
            this.censusBlock = "";
        } else {
            this.censusBlock = censusBlock;
        }
    }

    /**
     * Compares all thirteen fields with Intrinsics.areEqual, which treats two nulls as equal, and
     * stops at the first difference. neighborhood is compared through List.equals, so element
     * order matters.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Location)) {
            return false;
        }
        Location location2 = (Location) obj;
        if (!Intrinsics.areEqual(this.address, location2.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressExtended, location2.addressExtended)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locality, location2.locality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dma, location2.dma)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, location2.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postcode, location2.postcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, location2.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adminRegion, location2.adminRegion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postTown, location2.postTown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.neighborhood, location2.neighborhood)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poBox, location2.poBox)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.crossStreet, location2.crossStreet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.censusBlock, location2.censusBlock)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with a factor of 31. It starts from address.hashCode()
     * * 31, passes neighborhood through finishHash and adds censusBlock.hashCode() last. address
     * and censusBlock are dereferenced directly, so they must be non-null. The fields must stay
     * the same as those in equals, so that equal locations hash alike.
     */
    public final int hashCode() {
        return this.censusBlock.hashCode() + StringUtil.combineHash(StringUtil.combineHash(StringUtil.finishHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(this.address.hashCode() * 31, 31, this.addressExtended), 31, this.locality), 31, this.dma), 31, this.region), 31, this.postcode), 31, this.country), 31, this.adminRegion), 31, this.postTown), 31, this.neighborhood), 31, this.poBox), 31, this.crossStreet);
    }

    /**
     * Produces Location(address=..., ..., censusBlock=...) in constructor order. Each helper call
     * ends with a label literal, and the next call opens with the matching value.
     */
    public final String toString() {
        StringBuilder builder = StringUtil.startFormat("Location(address=", this.address, ", addressExtended=", this.addressExtended, ", locality=");
        StringUtil.appendStrings(builder, this.locality, ", dma=", this.dma, ", region=");
        StringUtil.appendStrings(builder, this.region, ", postcode=", this.postcode, ", country=");
        StringUtil.appendStrings(builder, this.country, ", adminRegion=", this.adminRegion, ", postTown=");
        builder.append(this.postTown);
        builder.append(", neighborhood=");
        // The list goes through StringBuilder.append(Object), so it prints with the list's own
        // toString.
        builder.append(this.neighborhood);
        builder.append(", poBox=");
        StringUtil.appendStrings(builder, this.poBox, ", crossStreet=", this.crossStreet, ", censusBlock=");
        return StringUtil.endFormat(builder, this.censusBlock, ")");
    }
}
