/*
 * Pairs an optional parent RelatedPlace with a list of child RelatedPlace entries, for
 * kotlinx.serialization through its companion's serializer. parent defaults to null and children
 * to an empty list. The serializer reads the list serializer from the shared childSerializers
 * array.
 */
package app.places;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class RelatedPlaces {

    public static final RelatedPlacesCompanion Companion = new RelatedPlacesCompanion();
    /**
     * Index 0 is null because parent uses a serializer built directly; index 1 builds its list
     * serializer on first use, and PUBLICATION mode lets racing threads compute it while only one
     * result is kept.
     */
    public static final Lazy[] childSerializers = {null, kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ArrayListSerializer(RelatedPlaceSerializer.INSTANCE))};
    public final List children;
    public final RelatedPlace parent;

    // Bit n of the mask marks element n as present; absent elements get their defaults.
    public RelatedPlaces(int i, RelatedPlace relatedPlace, List list) {
        if ((i & 1) == 0) {
            this.parent = null;
        } else {
            this.parent = relatedPlace;
        }
        if ((i & 2) == 0) {
            this.children = EmptyList.INSTANCE;
        } else {
            this.children = list;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelatedPlaces)) {
            return false;
        }
        RelatedPlaces relatedPlaces = (RelatedPlaces) obj;
        return Intrinsics.areEqual(this.parent, relatedPlaces.parent) && Intrinsics.areEqual(this.children, relatedPlaces.children);
    }

    @Override
    public int hashCode() {
        RelatedPlace relatedPlace = this.parent;
        // A null parent contributes 0, so in that case the hash is the children's hash alone.
        return this.children.hashCode() + ((relatedPlace == null ? 0 : relatedPlace.hashCode()) * 31);
    }

    @Override
    public String toString() {
        return "RelatedPlaces(parent=" + this.parent + ", children=" + this.children + ")";
    }
}
