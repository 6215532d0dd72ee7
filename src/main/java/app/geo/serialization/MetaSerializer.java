/*
 * Reads and writes Meta as a structure with a single element, total_count at index 0, which is
 * required and holds an int. Decoding only collects the value and a seen mask; the Meta
 * constructor decides whether the input was complete.
 */
package app.geo.serialization;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MetaSerializer implements GeneratedSerializer {
    public static final MetaSerializer INSTANCE = new MetaSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.location_global.Meta", INSTANCE, 1);
        // The false flag marks total_count as not optional. Its index 0 must agree with
        // childSerializers, the decode loop and serialize.
        pluginGeneratedSerialDescriptor.addElement("total_count", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    /**
     * Loops until decodeElementIndex returns -1. Index 0 reads the int and sets the seen bit, and
     * any other index throws UnknownFieldException. A repeated total_count overwrites the earlier
     * value. If the element never arrives, seenMask stays 0 and the Meta constructor throws.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int totalCount = 0;
        int seenMask = 0;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                totalCount = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                seenMask = 1;
            }
        }
        // endStructure comes after the loop so the decoder finishes the object before Meta is
        // built.
        compositeDecoder.endStructure(serialDescriptor);
        return new Meta(seenMask, totalCount);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Rejects a null value, then writes totalCount as element 0 between beginStructure and
     * endStructure.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Meta meta = (Meta) obj;
        Intrinsics.checkNotNullParameter(meta, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeIntElement(serialDescriptor, 0, meta.totalCount);
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * Meta has no type parameters, so this defers to the library default.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
