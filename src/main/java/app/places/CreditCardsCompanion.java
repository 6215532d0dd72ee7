package app.places;

import Zd.KSerializer;

/**
 * Gives the entry point to the CreditCards serializer.
 */
public final class CreditCardsCompanion {
    public final KSerializer serializer() {
        return CreditCardsSerializer.INSTANCE;
    }
}
