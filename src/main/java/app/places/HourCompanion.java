package app.places;

import Zd.a;

/**
 * Gives access to the shared Hour serializer.
 */
public final class HourCompanion {
    public final a serializer() {
        return HourSerializer.INSTANCE;
    }
}
