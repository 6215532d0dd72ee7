/*
 * Serializable wrapper around an optional main Geocode, with equality, hashing and text based on
 * that one field.
 */
package app.places;

@kotlinx.serialization.Serializable
public final class Geocodes {

    public static final GeocodesCompanion Companion = new GeocodesCompanion();
    public final Geocode main;

    /**
     * Only bit 1 of mask matters: when it is clear, main is null even if a Geocode was passed.
     */
    public Geocodes(int mask, Geocode main) {
        if ((mask & 1) == 0) {
            this.main = null;
        } else {
            this.main = main;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Geocodes)) {
            return false;
        }
        Geocodes other = (Geocodes) obj;
        // Null-safe comparison, so two instances with null main are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.main, other.main);
    }

    @Override
    public final int hashCode() {
        Geocode geocode = this.main;
        // A null main hashes to 0.
        return geocode == null ? 0 : geocode.hashCode();
    }

    @Override
    public final String toString() {
        return "Geocodes(main=" + this.main + ")";
    }
}
