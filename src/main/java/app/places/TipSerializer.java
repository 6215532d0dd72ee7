/*
 * Converts Tip to and from kotlinx.serialization formats as an object with two optional string
 * elements, created_at and text. Decoding reads them in any order, tracks which ones arrived in a
 * seen bitmask and passes the values and the mask to the Tip constructor. Encoding skips a field
 * when it is the empty string unless the format asks for defaults.
 */
package app.places;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class TipSerializer implements GeneratedSerializer {
    public static final TipSerializer INSTANCE = new TipSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 2 must match the two addElement calls; created_at is index 0 and text is index
        // 1, and these indices set bits 1 and 2 of seen.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Tip", INSTANCE, 2);
        pluginDescriptor.addElement("created_at", true);
        pluginDescriptor.addElement("text", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements are strings, listed in descriptor order.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        String createdAt = null;
        boolean decoding = true;
        int seen = 0;
        String text = null;
        // Runs until the decoder returns -1; a repeated key overwrites the earlier string.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                createdAt = beginStructure.decodeStringElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                text = beginStructure.decodeStringElement(descriptor2, 1);
                seen |= 2;
            } else {
                // Only indices 0 and 1 exist, so any other index is an element this descriptor
                // does not declare.
                throw new UnknownFieldException(index);
            }
        }
        // Closes the object so the decoder moves past it before Tip is built.
        beginStructure.endStructure(descriptor2);
        // Example: input with only text gives seen = 2 and createdAt still null, and the mask
        // tells the constructor which argument was actually read.
        return new Tip(seen, createdAt, text);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Tip tip = (Tip) obj;
        // Rejects a null value before the structure is opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tip, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        String text = tip.text;
        String createdAt = tip.createdAt;
        // An empty created_at is left out unless defaults are requested; any other string is
        // written.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(createdAt, "")) {
            beginStructure.encodeStringElement(descriptor2, 0, createdAt);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(text, "")) {
            beginStructure.encodeStringElement(descriptor2, 1, text);
        }
        // Closes the structure even when both fields were skipped, producing an empty object.
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Tip takes no type parameters, so the library's default answer is returned.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
