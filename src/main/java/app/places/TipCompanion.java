package app.places;

import Zd.a;

/**
 * Gives access to the shared Tip serializer.
 */
public final class TipCompanion {
    public final a serializer() {
        return TipSerializer.INSTANCE;
    }
}
