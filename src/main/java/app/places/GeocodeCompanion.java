/*
 * Returns the shared GeocodeSerializer.INSTANCE for Geocode.
 */
package app.places;

public final class GeocodeCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return GeocodeSerializer.INSTANCE;
    }
}
