/*
 * Converts Seasonal objects to and from kotlinx.serialization formats as a structure of four
 * optional elements: closed, end_date, hours and start_date at indices 0 to 3. Decoding reads
 * elements in whatever order the input gives, stores each one and sets bit n for index n. It then
 * lets the Seasonal constructor fill defaults for the unset bits. Encoding writes an element only
 * if it differs from that same default or the format asks for defaults. Both paths share the lazy
 * hours list serializer held by Seasonal.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class SeasonalSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * INSTANCE is initialised before the static block below runs, so the descriptor builder
     * receives a non-null serializer.
     */
    public static final SeasonalSerializer INSTANCE = new SeasonalSerializer();

    static {
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Seasonal", INSTANCE, 4);
        descriptorBuilder.addElement("closed", true);
        descriptorBuilder.addElement("end_date", true);
        descriptorBuilder.addElement("hours", true);
        descriptorBuilder.addElement("start_date", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slot 2 of Seasonal.childSerializers is the only slot this reads; it is created on the
        // first getValue and reused afterwards.
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) Seasonal.childSerializers[2].getValue(), StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] access$getChildSerializers$cp = Seasonal.childSerializers;
        boolean closed = false;
        boolean reading = true;
        String endDate = null;
        List hours = null;
        String startDate = null;
        // Example: input holding only closed and hours yields seen = 1 | 4 = 5, so endDate and
        // startDate come back as empty strings.
        int seen = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                closed = beginStructure.decodeBooleanElement(descriptor2, 0);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                endDate = beginStructure.decodeStringElement(descriptor2, 1);
                seen |= 2;
            } else if (decodeElementIndex == 2) {
                // The hours list decoded so far is passed as the previous value; on the first read
                // it is null.
                hours = beginStructure.decodeSerializableElement(descriptor2, 2, (KSerializer) access$getChildSerializers$cp[2].getValue(), hours);
                seen |= 4;
            } else if (decodeElementIndex != 3) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                startDate = beginStructure.decodeStringElement(descriptor2, 3);
                seen |= 8;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new Seasonal(seen, closed, endDate, hours, startDate);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        Seasonal seasonal = (Seasonal) obj;
        Intrinsics.checkNotNullParameter(seasonal, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Lazy[] access$getChildSerializers$cp = Seasonal.childSerializers;
        // The defaults mirror the constructor (false, "", an empty list and ""), so an omitted
        // element decodes back to the value that was skipped.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || seasonal.closed) {
            beginStructure.encodeBooleanElement(descriptor2, 0, seasonal.closed);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(seasonal.endDate, "")) {
            beginStructure.encodeStringElement(descriptor2, 1, seasonal.endDate);
        }
        // An empty hours list of any List class equals EmptyList under List equality, so it is
        // skipped.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(seasonal.hours, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor2, 2, (KSerializer) access$getChildSerializers$cp[2].getValue(), seasonal.hours);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(seasonal.startDate, "")) {
            beginStructure.encodeStringElement(descriptor2, 3, seasonal.startDate);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
