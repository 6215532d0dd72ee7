/*
 * Returns the shared serializer instance used for DigitalWallet values.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class DigitalWalletCompanion {
    public final KSerializer serializer() {
        return DigitalWalletSerializer.INSTANCE;
    }
}
