/*
 * Hands out the single StatsSerializer instance for Stats.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class StatsCompanion {
    public final KSerializer serializer() {
        return StatsSerializer.INSTANCE;
    }
}
