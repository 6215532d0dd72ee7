package app.places;

import Zd.a;

/**
 * Gives access to the shared Hours serializer.
 */
public final class HoursCompanion {
    public final a serializer() {
        return HoursSerializer.INSTANCE;
    }
}
