/*
 * Reads and writes a Payment value through kotlinx.serialization as two optional nested elements,
 * credit_cards and digital_wallet. Their contents are delegated to CreditCardsSerializer and
 * DigitalWalletSerializer. Decoding records which elements arrived in a two-bit mask for the
 * Payment constructor. Encoding skips null elements unless the encoder asks for defaults.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Assigned before the static block runs, so the descriptor receives a non-null reference.
     */
    public static final PaymentSerializer INSTANCE = new PaymentSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count 2 must match the two addElement calls; both elements are optional.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor paymentDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Payment", INSTANCE, 2);
        paymentDescriptor.addElement("credit_cards", true);
        paymentDescriptor.addElement("digital_wallet", true);
        descriptor = paymentDescriptor;
    }

    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Each child is wrapped as nullable, so either element may carry an explicit null.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(CreditCardsSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(DigitalWalletSerializer.INSTANCE)};
    }

    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean readMore = true;
        int seen = 0;
        CreditCards creditCards = null;
        DigitalWallet digitalWallet = null;
        // Loops until decodeElementIndex returns -1. An element that is present but null still
        // sets its bit, so Payment stores that null as read. The value read so far is passed as
        // the previous-value argument. Example: input with only credit_cards gives seen = 1.
        while (readMore) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                readMore = false;
            } else if (index == 0) {
                creditCards = composite.decodeNullableSerializableElement(serialDescriptor, 0, CreditCardsSerializer.INSTANCE, creditCards);
                seen |= 1;
            } else if (index == 1) {
                digitalWallet = composite.decodeNullableSerializableElement(serialDescriptor, 1, DigitalWalletSerializer.INSTANCE, digitalWallet);
                seen |= 2;
            } else {
                // Any index other than -1, 0 or 1 is rejected.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        return new Payment(seen, creditCards, digitalWallet);
    }

    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        Payment payment = (Payment) obj;
        Intrinsics.checkNotNullParameter(payment, "value");
        DigitalWallet digitalWallet = payment.digitalWallet;
        CreditCards creditCards = payment.creditCards;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // A null property is written only when the encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || creditCards != null) {
            // When defaults are requested, a null value goes through this nullable path and is
            // written as an explicit null.
            composite.encodeNullableSerializableElement(serialDescriptor, 0, CreditCardsSerializer.INSTANCE, creditCards);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || digitalWallet != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, DigitalWalletSerializer.INSTANCE, digitalWallet);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Payment has no type parameters, so the interface default is used.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
