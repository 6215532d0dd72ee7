/*
 * Converts DigitalWallet objects to and from kotlinx.serialization formats as a structure holding
 * one optional boolean element at index 0. Decoding reads until the end marker and notes whether
 * the flag arrived; encoding omits a false flag unless the format requests defaults.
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

public final class DigitalWalletSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * INSTANCE is initialised before the static block below runs, so the descriptor builder is
     * handed a non-null serializer.
     */
    public static final DigitalWalletSerializer INSTANCE = new DigitalWalletSerializer();

    static {
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.DigitalWallet", INSTANCE, 1);
        descriptorBuilder.addElement("accepts_nfc", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean decoding = true;
        // Only bit 0 matters here, so i is simply set to 1 when the flag is read; a repeated
        // element overwrites acceptsNfc and leaves i at 1.
        int i = 0;
        boolean acceptsNfc = false;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                acceptsNfc = beginStructure.decodeBooleanElement(descriptor2, 0);
                i = 1;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new DigitalWallet(i, acceptsNfc);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        DigitalWallet digitalWallet = (DigitalWallet) obj;
        Intrinsics.checkNotNullParameter(digitalWallet, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // false is the default, so it is left out unless defaults are requested; on decode a
        // missing flag gives mask 0, and the constructor restores false.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || digitalWallet.acceptsNfc) {
            beginStructure.encodeBooleanElement(descriptor2, 0, digitalWallet.acceptsNfc);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
