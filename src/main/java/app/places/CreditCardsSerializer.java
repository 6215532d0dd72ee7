/*
 * Converts CreditCards objects to and from kotlinx.serialization formats as a structure of five
 * optional boolean elements, indices 0 to 4 in the order acceptsCreditCards, discover, visa,
 * dinersClub, masterCard. Decoding loops over whatever elements the input supplies, stores each
 * flag and sets the matching bit of a mask. It then builds the object through the mask
 * constructor, so missing flags become false. Encoding writes a flag only when it is true or the
 * format requests defaults, which keeps the output small without changing what decodes back.
 */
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

public final class CreditCardsSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * INSTANCE is set before the static block below runs, so the descriptor builder receives this
     * non-null instance.
     */
    public static final CreditCardsSerializer INSTANCE = new CreditCardsSerializer();

    static {
        // The element names here are the names used in the encoded form, and their order fixes the
        // indices that the decode and encode branches rely on; reordering them would shift every
        // index.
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
        // One shared BooleanSerializer fills all five slots, in descriptor order.
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // seen collects one bit per decoded element, bit n for index n; input holding only visa
        // and masterCard gives 4 | 16 = 20.
        int seen = 0;
        boolean masterCard = false;
        boolean dinersClub = false;
        boolean visa = false;
        boolean discover = false;
        boolean acceptsCreditCards = false;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 ends the loop; an index above 4 means the descriptor and the input disagree, and
            // it throws UnknownFieldException.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                acceptsCreditCards = beginStructure.decodeBooleanElement(descriptor2, 0);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                discover = beginStructure.decodeBooleanElement(descriptor2, 1);
                seen |= 2;
            } else if (decodeElementIndex == 2) {
                visa = beginStructure.decodeBooleanElement(descriptor2, 2);
                seen |= 4;
            } else if (decodeElementIndex == 3) {
                dinersClub = beginStructure.decodeBooleanElement(descriptor2, 3);
                seen |= 8;
            } else if (decodeElementIndex != 4) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                masterCard = beginStructure.decodeBooleanElement(descriptor2, 4);
                seen |= 16;
            }
        }
        beginStructure.endStructure(descriptor2);
        // The values follow element indices 0 to 4 in order.
        return new CreditCards(seen, acceptsCreditCards, discover, visa, dinersClub, masterCard);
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
        // A false flag equals its default, so it is written only when the format asks for
        // defaults; a missing flag decodes back to false anyway.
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
