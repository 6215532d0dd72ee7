/*
 * Converts Document to and from a two-key structure and hands each key to its own serializer.
 * road_address uses a nullable wrapper around RoadAddressSerializer, and address uses
 * AddressSerializer. Decoding sets one presence bit per key read, and encoding writes both keys
 * every time.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for Document with two required keys. road_address may be null, while address must be
 * a full Address.
 */
public final class DocumentSerializer implements GeneratedSerializer {
    public static final DocumentSerializer INSTANCE = new DocumentSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // There are two elements, matching the two addElement calls and the two entries in
        // childSerializers.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.location_global.Document", INSTANCE, 2);
        // Neither key is optional, so road_address must appear in the input, if only as null.
        generated.addElement("road_address", false);
        generated.addElement("address", false);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // getNullable wraps RoadAddressSerializer so that a null road_address is accepted. address
        // has no such wrapper.
        return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(RoadAddressSerializer.INSTANCE), AddressSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        RoadAddress roadAddress = null;
        int seen = 0;
        Address address = null;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // The value decoded so far is passed as the previous value, and bit 1 is
                        // set whether or not the key is a repeat.
                        address = composite.decodeSerializableElement(desc, 1, AddressSerializer.INSTANCE, address);
                        seen |= 2;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                } else {
                    // A literal null still counts as present: bit 0 is set and roadAddress stays
                    // null. Example: {"road_address": null, "address": {...}} yields seen = 3 and
                    // passes the constructor.
                    roadAddress = composite.decodeNullableSerializableElement(desc, 0, RoadAddressSerializer.INSTANCE, roadAddress);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(desc);
        return new Document(seen, roadAddress, address);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Document value = (Document) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // A null roadAddress is written as an explicit null rather than left out, so decoding the
        // output finds both keys.
        composite.encodeNullableSerializableElement(desc, 0, RoadAddressSerializer.INSTANCE, value.roadAddress);
        composite.encodeSerializableElement(desc, 1, AddressSerializer.INSTANCE, value.address);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
