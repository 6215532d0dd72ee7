package app.places;

import Zd.a;

/**
 * Gives access to the shared Stats serializer.
 */
public final class StatsCompanion {
    public final a serializer() {
        return StatsSerializer.INSTANCE;
    }
}
