/*
 * Returns the shared GeocodesSerializer.INSTANCE for Geocodes.
 */
package app.places;

public final class GeocodesCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return GeocodesSerializer.INSTANCE;
    }
}
