package app.places;

public final class PaymentCompanion {
    /**
     * Returns the shared PaymentSerializer singleton.
     */
    public final Zd.a serializer() {
        return PaymentSerializer.INSTANCE;
    }
}
