/*
 * Holds an immutable id, fsqId and name triple, each defaulting to an empty string, for
 * kotlinx.serialization through its companion's serializer.
 */
package app.places;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class RelatedPlace {

    public static final RelatedPlaceCompanion Companion = new RelatedPlaceCompanion();

    public final String fsqId;
    public final String id;
    public final String name;

    // Bit n of the mask marks element n as present; absent elements get their defaults.
    public RelatedPlace(String id, String fsqId, String name, int i) {
        // Unlike the other classes here, this constructor takes the mask last; bit 0 is id, bit 1
        // is fsqId and bit 2 is name, so mask 6 keeps fsqId and name and leaves id empty.
        if ((i & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((i & 2) == 0) {
            this.fsqId = "";
        } else {
            this.fsqId = fsqId;
        }
        if ((i & 4) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelatedPlace)) {
            return false;
        }
        RelatedPlace relatedPlace = (RelatedPlace) obj;
        // All three strings must match for two instances to be equal, in line with the three
        // fields hashCode combines.
        return Intrinsics.areEqual(this.id, relatedPlace.id) && Intrinsics.areEqual(this.fsqId, relatedPlace.fsqId) && Intrinsics.areEqual(this.name, relatedPlace.name);
    }

    @Override
    public int hashCode() {
        // Computes id.hashCode() * 31, folds in fsqId through StringUtil.combineHash, then adds
        // name's hash.
        return this.name.hashCode() + StringUtil.combineHash(this.id.hashCode() * 31, 31, this.fsqId);
    }

    @Override
    public String toString() {
        return StringUtil.endFormat(StringUtil.startFormat("RelatedPlace(id=", this.id, ", fsqId=", this.fsqId, ", name="), this.name, ")");
    }
}
