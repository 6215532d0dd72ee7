/*
 * Returns the shared LocationSerializer instance for Location values.
 */
package app.places;

public final class LocationCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return LocationSerializer.INSTANCE;
    }
}
