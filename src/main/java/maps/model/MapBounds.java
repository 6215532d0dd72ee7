/*
 * Immutable rectangle given by minimum and maximum latitude and longitude, compared by value.
 */
package maps.model;

import app.pool.StringUtil;


public final class MapBounds {
    public final double maxLat, maxLng;
    public final double minLat, minLng;

    /**
     * Arguments run min lat, min lng, max lat, max lng, while the fields are declared max first;
     * values are stored as given with no ordering check.
     */
    public MapBounds(double minLat, double minLng, double maxLat, double maxLng) {
        this.minLat = minLat;
        this.minLng = minLng;
        this.maxLat = maxLat;
        this.maxLng = maxLng;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MapBounds)) return false;
        MapBounds bounds = (MapBounds) obj;
        // Each coordinate uses Double.compare, so NaN matches NaN and 0.0 does not match -0.0.
        return Double.compare(this.minLat, bounds.minLat) == 0 &&
                Double.compare(this.minLng, bounds.minLng) == 0 &&
                Double.compare(this.maxLat, bounds.maxLat) == 0 &&
                Double.compare(this.maxLng, bounds.maxLng) == 0;
    }

    @Override
    public final int hashCode() {
        int minLatHash = Double.hashCode(this.minLat) * 31;
        // The middle two fields go through StringUtil.combineHashDouble with the running hash and
        // 31, while the first and last use Double.hashCode directly.
        int minLngHash = StringUtil.combineHashDouble(this.minLng, minLatHash, 31);
        int maxLatHash = StringUtil.combineHashDouble(this.maxLat, minLngHash, 31);
        return Double.hashCode(this.maxLng) + maxLatHash;
    }

    @Override
    public final String toString() {
        // Output is labelled MapLatLngBounds rather than the class name.
        return "MapLatLngBounds(minLat=" + this.minLat
                + ", minLng=" + this.minLng
                + ", maxLat=" + this.maxLat
                + ", maxLng=" + this.maxLng + ')';
    }
}
