package app.places;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

/**
 * Five optional booleans; descriptor index order must match the CreditCards constructor
 * parameters.
 */
public final class CreditCardsSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final CreditCardsSerializer INSTANCE = new CreditCardsSerializer();

    static {
        // The serial name is the wire type identity; element names are the external snake_case
        // keys.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.CreditCards", INSTANCE, 5);
        descriptorBuilder.addElement("accepts_credit_cards", true);
        descriptorBuilder.addElement("discover", true);
        descriptorBuilder.addElement("visa", true);
        descriptorBuilder.addElement("diners_club", true);
        descriptorBuilder.addElement("master_card", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        int i3 = 0;
        boolean z6 = false;
        boolean z7 = false;
        boolean z8 = false;
        boolean z9 = false;
        boolean z10 = false;
        boolean z11 = true;
        // Elements may arrive in any order; each read sets bit 1 << index so CreditCards knows
        // which were present.
        while (z11) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z11 = false;
            } else if (decodeElementIndex == 0) {
                z10 = beginStructure.decodeBooleanElement(descriptor2, 0);
                i3 |= 1;
            } else if (decodeElementIndex == 1) {
                z9 = beginStructure.decodeBooleanElement(descriptor2, 1);
                i3 |= 2;
            } else if (decodeElementIndex == 2) {
                z8 = beginStructure.decodeBooleanElement(descriptor2, 2);
                i3 |= 4;
            } else if (decodeElementIndex == 3) {
                z7 = beginStructure.decodeBooleanElement(descriptor2, 3);
                i3 |= 8;
            } else if (decodeElementIndex != 4) {
                // Indices outside 0 to 4 are rejected, not skipped.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                z6 = beginStructure.decodeBooleanElement(descriptor2, 4);
                i3 |= 16;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Locals map to indices 0 to 4 in reverse naming order: z10 is index 0, z6 is index 4.
        return new CreditCards(i3, z10, z9, z8, z7, z6);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        CreditCards creditCards = (CreditCards) obj;
        Intrinsics.checkNotNullParameter(creditCards, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // false is the default, so a false flag is omitted unless defaults are forced; absent and
        // false decode alike.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || creditCards.acceptsCreditCards) {
            beginStructure.encodeBooleanElement(descriptor2, 0, creditCards.acceptsCreditCards);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || creditCards.discover) {
            beginStructure.encodeBooleanElement(descriptor2, 1, creditCards.discover);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || creditCards.visa) {
            beginStructure.encodeBooleanElement(descriptor2, 2, creditCards.visa);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || creditCards.dinersClub) {
            beginStructure.encodeBooleanElement(descriptor2, 3, creditCards.dinersClub);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || creditCards.masterCard) {
            beginStructure.encodeBooleanElement(descriptor2, 4, creditCards.masterCard);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
