/*
 * Converts ResponseAddress to and from a structure of two elements. meta sits at index 0 and uses
 * MetaSerializer; documents sits at index 1 and uses the lazily built list serializer from
 * ResponseAddress.lazySerializers. Decoding gathers both values and a bitmask of which appeared,
 * and leaves the required-field check to the ResponseAddress constructor. Encoding always writes
 * both elements in index order.
 */
package app.geo.serialization;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ResponseAddressSerializer implements GeneratedSerializer {
    public static final ResponseAddressSerializer INSTANCE = new ResponseAddressSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.location_global.ResponseAddress", INSTANCE, 2);
        // Elements are added in index order and both are required. This order must agree with
        // childSerializers, the decode branches and the encode calls.
        pluginGeneratedSerialDescriptor.addElement("meta", false);
        pluginGeneratedSerialDescriptor.addElement("documents", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reads the same Lazy slot that deserialize and serialize use, so every path shares one
        // stored list serializer.
        return new KSerializer[]{MetaSerializer.INSTANCE, (KSerializer) ResponseAddress.lazySerializers[1].getValue()};
    }

    /**
     * Reads elements until decodeElementIndex returns -1, setting bit 1 for meta and bit 2 for
     * documents. Each read passes in the value decoded so far, null at first, as the previous
     * value. If the input holds only meta, the mask ends at 1 and the constructor throws for the
     * missing documents.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        Lazy[] lazySerializers;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        lazySerializers = ResponseAddress.lazySerializers;
        boolean reading = true;
        int seenMask = 0;
        Object meta = null;
        Object documents = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                meta = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, MetaSerializer.INSTANCE, meta);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // An index other than 0 or 1 means the input named an element this descriptor
                    // does not declare.
                    throw new UnknownFieldException(index);
                }
                documents = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), documents);
                seenMask |= 2;
            }
        }
        // The structure is closed before the constructor runs its mask check.
        compositeDecoder.endStructure(serialDescriptor);
        return new ResponseAddress(seenMask, (Meta) meta, (List) documents);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Null check first, then meta and documents are written in index order inside one structure.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Lazy[] lazySerializers;
        ResponseAddress responseAddress = (ResponseAddress) obj;
        Intrinsics.checkNotNullParameter(responseAddress, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        lazySerializers = ResponseAddress.lazySerializers;
        CompositeEncoder elementEncoder = compositeEncoder;
        elementEncoder.encodeSerializableElement(serialDescriptor, 0, MetaSerializer.INSTANCE, responseAddress.meta);
        elementEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), responseAddress.documents);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
