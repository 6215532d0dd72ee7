/*
 * Returns the shared serializer instance used for RelatedPlaces values.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class RelatedPlacesCompanion {
    public final KSerializer serializer() {
        return RelatedPlacesSerializer.INSTANCE;
    }
}
