/*
 * Converts Stats to and from kotlinx.serialization formats as an object with three optional int
 * elements. Decoding reads elements in any order, collects values and a seen bitmask, and passes
 * both to the Stats constructor, which zeroes whatever is absent. Encoding writes a counter when
 * it is non-zero or the format requests defaults.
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
import kotlinx.serialization.encoding.CompositeDecoder;

public final class StatsSerializer implements GeneratedSerializer {
    public static final StatsSerializer INSTANCE = new StatsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 3 must match the three addElement calls, whose order gives total_photos index
        // 0, total_ratings index 1 and total_tips index 2.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Stats", INSTANCE, 3);
        pluginDescriptor.addElement("total_photos", true);
        pluginDescriptor.addElement("total_ratings", true);
        pluginDescriptor.addElement("total_tips", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // One int serializer per element, in descriptor order.
        return new KSerializer[]{intSerializer, intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean decoding = true;
        int seen = 0;
        int totalPhotos = 0;
        int totalRatings = 0;
        int totalTips = 0;
        // Stops on -1 from the decoder; a repeated key replaces the earlier count.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                totalPhotos = beginStructure.decodeIntElement(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                totalRatings = beginStructure.decodeIntElement(descriptor2, 1);
                seen |= 2;
            } else if (index != 2) {
                // Only indices 0 to 2 exist, so anything else is an element this descriptor does
                // not declare.
                throw new UnknownFieldException(index);
            } else {
                totalTips = beginStructure.decodeIntElement(descriptor2, 2);
                seen |= 4;
            }
        }
        // Closes the object before construction so the decoder is positioned after it.
        beginStructure.endStructure(descriptor2);
        // Unread counters are still 0 here and the constructor also yields 0 for them, so either
        // path gives the same result.
        return new Stats(seen, totalPhotos, totalRatings, totalTips);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Stats stats = (Stats) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stats, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        int totalTips = stats.totalTips;
        int totalRatings = stats.totalRatings;
        int totalPhotos = stats.totalPhotos;
        // A zero count is omitted unless defaults are requested. Example: totals of 5, 0 and 2
        // write only total_photos and total_tips.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || totalPhotos != 0) {
            beginStructure.encodeIntElement(descriptor2, 0, totalPhotos);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || totalRatings != 0) {
            beginStructure.encodeIntElement(descriptor2, 1, totalRatings);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || totalTips != 0) {
            beginStructure.encodeIntElement(descriptor2, 2, totalTips);
        }
        // Ends the structure opened above even when no element was written.
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Stats takes no type parameters, so the library's default answer is returned.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
