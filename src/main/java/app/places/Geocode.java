/*
 * Serializable latitude and longitude pair in which an absent coordinate defaults to 0.0. Equality
 * and hashing are defined on both doubles.
 */
package app.places;

@kotlinx.serialization.Serializable
public final class Geocode {

    public static final GeocodeCompanion Companion = new GeocodeCompanion();
    public final double latitude;
    public final double longitude;

    /**
     * Bit 1 of mask keeps latitude and bit 2 keeps longitude; a cleared bit gives 0.0. For
     * example, mask 1 with longitude 5.0 still stores longitude 0.0.
     */
    public Geocode(int mask, double latitude, double longitude) {
        if ((mask & 1) == 0) {
            this.latitude = 0.0d;
        } else {
            this.latitude = latitude;
        }
        if ((mask & 2) == 0) {
            this.longitude = 0.0d;
        } else {
            this.longitude = longitude;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Geocode)) {
            return false;
        }
        Geocode other = (Geocode) obj;
        // Double.compare makes NaN equal to NaN and treats 0.0 and -0.0 as different.
        return Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // The result is latitude's hash times 31 plus longitude's hash.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public final String toString() {
        return "Geocode(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
