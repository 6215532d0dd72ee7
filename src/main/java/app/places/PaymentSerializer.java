package app.places;

import uc.k_2;

public final class PaymentSerializer implements de.C_2 {
    public static final PaymentSerializer INSTANCE = new PaymentSerializer();
    private static final be.g_2 descriptor;

    static {
        de.e0_2 paymentDescriptor = new de.e0_2("com.samsung.android.app.find.external.searchplace_global.Payment", INSTANCE, 2);
        paymentDescriptor.k("credit_cards", true);
        paymentDescriptor.k("digital_wallet", true);
        descriptor = paymentDescriptor;
    }

    public final Zd.a[] childSerializers() {
        // Both children are wrapped by com.bumptech.glide.c_2.P, and deserialize sets both fields
        // to null.
        return new Zd.a[]{com.bumptech.glide.c_2.P(CreditCardsSerializer.INSTANCE), com.bumptech.glide.c_2.P(DigitalWalletSerializer.INSTANCE)};
    }

    public final Object deserialize(ce.c_2 decoder) {
        be.g_2 serialDescriptor = descriptor;
        ce.a composite = decoder.c(serialDescriptor);
        boolean readMore = true;
        int seen = 0;
        CreditCards creditCards = null;
        DigitalWallet digitalWallet = null;
        while (readMore) {
            int index = composite.k(serialDescriptor);
            if (index == -1) {
                readMore = false;
            } else if (index == 0) {
                // The current value is passed back in, so a repeated key is decoded with the
                // earlier result available.
                creditCards = (CreditCards) composite.o(serialDescriptor, 0, CreditCardsSerializer.INSTANCE, creditCards);
                seen |= 1;
            } else if (index == 1) {
                digitalWallet = (DigitalWallet) composite.o(serialDescriptor, 1, DigitalWalletSerializer.INSTANCE, digitalWallet);
                seen |= 2;
            } else {
                throw new Zd.j(index);
            }
        }
        composite.a(serialDescriptor);
        return new Payment(seen, creditCards, digitalWallet);
    }

    public final be.g_2 getDescriptor() {
        return descriptor;
    }

    /**
     * Null members are omitted unless composite.k requests defaults.
     */
    public final void serialize(ce.d_2 encoder, Object obj) {
        Payment payment = (Payment) obj;
        k_2.f(payment, "value");
        DigitalWallet digitalWallet = payment.digitalWallet;
        CreditCards creditCards = payment.creditCards;
        be.g_2 serialDescriptor = descriptor;
        ce.b_2 composite = encoder.c(serialDescriptor);
        // A null property is written only when the encoder asks for defaults.
        if (composite.k(serialDescriptor) || creditCards != null) {
            composite.q(serialDescriptor, 0, CreditCardsSerializer.INSTANCE, creditCards);
        }
        if (composite.k(serialDescriptor) || digitalWallet != null) {
            composite.q(serialDescriptor, 1, DigitalWalletSerializer.INSTANCE, digitalWallet);
        }
        composite.a(serialDescriptor);
    }
}
