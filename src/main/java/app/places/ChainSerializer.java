/*
 * Converts Chain objects to and from any kotlinx.serialization format as a structure of two
 * optional string elements: id at index 0 and name at index 1. Decoding records in a bit mask
 * which indices arrived and lets the Chain constructor fill the rest with empty strings. Encoding
 * skips an element that still holds that empty default unless the format asks for defaults, so
 * both sides agree on what an omitted element means.
 */
package app.places;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class ChainSerializer implements GeneratedSerializer {

    private static final SerialDescriptor descriptor;
    /**
     * INSTANCE is initialised before the static block below runs, so the descriptor builder
     * receives a non-null serializer.
     */
    public static final ChainSerializer INSTANCE = new ChainSerializer();

    static {
        // The descriptor is built once when the class loads; marking each element optional lets
        // the input leave it out.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Chain", INSTANCE, 2);
        descriptorBuilder.addElement("id", true);
        descriptorBuilder.addElement("name", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String name = null;
        String id = null;
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 signals that the structure has no more elements; any index other than 0 or 1 is
            // rejected with UnknownFieldException.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                id = beginStructure.decodeStringElement(descriptor2, 0);
                i |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                name = beginStructure.decodeStringElement(descriptor2, 1);
                i |= 2;
            }
        }
        beginStructure.endStructure(descriptor2);
        // Argument order is mask, id, name, matching the Chain constructor.
        return new Chain(i, id, name);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        Chain chain = (Chain) obj;
        Intrinsics.checkNotNullParameter(chain, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // With default encoding off, an id of "" is omitted, and it decodes back to "" through the
        // mask, so the round trip keeps the value.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(chain.id, "")) {
            beginStructure.encodeStringElement(descriptor2, 0, chain.id);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(chain.name, "")) {
            beginStructure.encodeStringElement(descriptor2, 1, chain.name);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
