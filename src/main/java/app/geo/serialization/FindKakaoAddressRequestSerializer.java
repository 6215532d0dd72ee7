/*
 * Maps the request to and from a structure of five required string keys named exactly like the
 * fields. Decoding reads keys in any order and records each one as a bit in seen. The request's
 * mask constructor then rejects incomplete input. Encoding writes all five keys in index order.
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
import kotlinx.serialization.internal.StringSerializer;

public final class FindKakaoAddressRequestSerializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block, so the descriptor receives a non-null owner.
     */
    public static final FindKakaoAddressRequestSerializer INSTANCE = new FindKakaoAddressRequestSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // There are five elements, matching the five addElement calls and the five
        // StringSerializer entries.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.location_global.FindKakaoAddressRequest", INSTANCE, 5);
        generated.addElement("language", false);
        generated.addElement("version", false);
        generated.addElement("lat", false);
        generated.addElement("lng", false);
        // Required like the other keys, even though the four-argument constructor supplies a
        // default for this field.
        generated.addElement("inputCoord", false);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entry i of this array serves element i of the descriptor, so reordering either side
        // breaks the pairing.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        int seen = 0;
        String language = null;
        String version = null;
        String lat = null;
        String lng = null;
        String inputCoord = null;
        boolean reading = true;
        while (reading) {
            // -1 means there are no more keys; it ends the loop without setting a bit.
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                // Each branch reads one string and sets bit 1 << index. A duplicate key overwrites
                // the value and leaves seen unchanged.
                if (index == 0) {
                    language = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    version = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    lat = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                } else if (index == 3) {
                    lng = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                } else if (index == 4) {
                    inputCoord = composite.decodeStringElement(desc, 4);
                    seen |= 16;
                } else {
                    // A key index outside 0..4 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(desc);
        // Example: input with only lat and lng gives seen = 4 | 8 = 12, and the constructor throws
        // because 12 & 31 is not 31.
        return new FindKakaoAddressRequest(seen, language, version, lat, lng, inputCoord);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FindKakaoAddressRequest value = (FindKakaoAddressRequest) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Writes all five values in index order, so decoding the output sets every bit and passes
        // the mask check.
        composite.encodeStringElement(desc, 0, value.language);
        composite.encodeStringElement(desc, 1, value.version);
        composite.encodeStringElement(desc, 2, value.lat);
        composite.encodeStringElement(desc, 3, value.lng);
        composite.encodeStringElement(desc, 4, value.inputCoord);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
