/*
 * Returns the shared SpcPlacesSearchResponseSerializer.INSTANCE.
 */
package app.places;

public final class SpcPlacesSearchResponseCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return SpcPlacesSearchResponseSerializer.INSTANCE;
    }
}
