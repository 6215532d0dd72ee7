package app.places;

import Zd.KSerializer;

/**
 * Gives the entry point to the Chain serializer.
 */
public final class ChainCompanion {
    public final KSerializer serializer() {
        return ChainSerializer.INSTANCE;
    }
}
