/*
 * Converts Hour to and from any kotlinx.serialization format through a fixed descriptor with three
 * elements: close, day and open at indices 0 to 2. Decoding accepts elements in whatever order the
 * decoder reports them. It records each one in a seen bitmask and passes the values and the mask
 * to the Hour constructor, which supplies defaults for the rest. Encoding writes a field when it
 * differs from that default or when the format asks for defaults.
 */
package app.places;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class HourSerializer implements GeneratedSerializer {
    public static final HourSerializer INSTANCE = new HourSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 3 must match the number of addElement calls, and their order fixes the indices
        // used by childSerializers, deserialize and serialize. Each element is marked optional, so
        // a missing key is not an error.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Hour", INSTANCE, 3);
        pluginDescriptor.addElement("close", true);
        pluginDescriptor.addElement("day", true);
        pluginDescriptor.addElement("open", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor indices: string, int, string.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        int seen = 0;
        boolean decoding = true;
        String close = null;
        String open = null;
        int day = 0;
        // Runs until the decoder returns -1, which means no elements are left; a key that appears
        // twice overwrites the earlier value.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                close = beginStructure.decodeStringElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                day = beginStructure.decodeIntElement(descriptor2, 1);
                seen |= 2;
            } else if (index != 2) {
                // An index above 2 means the decoder reported an element this descriptor does not
                // declare.
                throw new UnknownFieldException(index);
            } else {
                open = beginStructure.decodeStringElement(descriptor2, 2);
                seen |= 4;
            }
        }
        // endStructure closes what beginStructure opened, so the decoder is positioned after this
        // object for the next read.
        beginStructure.endStructure(descriptor2);
        // Strings that were never read are still null here; the constructor replaces them with
        // empty strings because their seen bits are clear.
        return new Hour(seen, close, open, day);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Hour hour = (Hour) obj;
        // Rejects a null value with the library's parameter check before anything is written.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hour, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        String open = hour.open;
        int day = hour.day;
        String close = hour.close;
        // fields holding their default value are written only when the format asks for defaults
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(close, "")) {
            beginStructure.encodeStringElement(descriptor2, 0, close);
        }
        // Day 0 is the default, so day 3 is written in every case, while day 0 is written only
        // when the format requests defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || day != 0) {
            beginStructure.encodeIntElement(descriptor2, 1, day);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(open, "")) {
            beginStructure.encodeStringElement(descriptor2, 2, open);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Hour takes no type parameters, so the library's default answer is returned.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
