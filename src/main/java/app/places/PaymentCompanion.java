/*
 * Returns the shared PaymentSerializer instance for Payment values.
 */
package app.places;

public final class PaymentCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentSerializer.INSTANCE;
    }
}
