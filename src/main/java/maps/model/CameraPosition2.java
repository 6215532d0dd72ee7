/*
 * Immutable latitude, longitude and zoom triple that is compared by value.
 */
package maps.model;


public final class CameraPosition2 {
    public final double latitude, longitude;
    public final float zoomLevel;

    public CameraPosition2(double latitude, double longitude, float zoomLevel) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoomLevel = zoomLevel;
    }

    /**
     * Builds a new position with pos's coordinates and the zoom replaced; pos itself is untouched,
     * and a null pos throws.
     */
    public static CameraPosition2 withZoom(CameraPosition2 pos, float zoom) {
        return new CameraPosition2(pos.latitude, pos.longitude, zoom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CameraPosition2)) return false;
        CameraPosition2 pos = (CameraPosition2) obj;
        // Double.compare and Float.compare are used instead of ==, so NaN equals NaN and 0.0
        // differs from -0.0, which keeps equals consistent with hashCode.
        return Double.compare(this.latitude, pos.latitude) == 0 &&
                Double.compare(this.longitude, pos.longitude) == 0 &&
                Float.compare(this.zoomLevel, pos.zoomLevel) == 0;
    }

    @Override
    public final int hashCode() {
        // Result is h(zoom) + 31*h(lng) + 961*h(lat), with int overflow wrapping silently.
        int latHash = Double.hashCode(this.latitude) * 31;
        int lngHash = (Double.hashCode(this.longitude) + latHash) * 31;
        return Float.hashCode(this.zoomLevel) + lngHash;
    }

    @Override
    public final String toString() {
        // The label reads MapPosition, not the class name.
        return "MapPosition(latitude=" + this.latitude
                + ", longitude=" + this.longitude
                + ", zoomLevel=" + this.zoomLevel + ')';
    }
}
