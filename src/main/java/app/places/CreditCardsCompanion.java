/*
 * Returns the one shared serializer used for every CreditCards value.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class CreditCardsCompanion {
    public final KSerializer serializer() {
        return CreditCardsSerializer.INSTANCE;
    }
}
