/*
 * Returns the shared serializer instance used for Seasonal values.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class SeasonalCompanion {
    public final KSerializer serializer() {
        return SeasonalSerializer.INSTANCE;
    }
}
