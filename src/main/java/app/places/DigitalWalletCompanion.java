package app.places;

import Zd.KSerializer;

/**
 * Gives the entry point to the DigitalWallet serializer.
 */
public final class DigitalWalletCompanion {
    public final KSerializer serializer() {
        return DigitalWalletSerializer.INSTANCE;
    }
}
