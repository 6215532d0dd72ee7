/*
 * Converts DineIn to and from kotlinx.serialization formats under the element names reservations,
 * online_reservations and groups_only_reservations. The static block builds one shared instance
 * and a three-element descriptor. The order of its elements fixes the indices 0 to 2 that
 * deserialize and serialize use. deserialize records each field it reads in a bit mask and hands
 * that mask to the DineIn constructor, while serialize writes only true flags unless the encoder
 * requests defaults.
 */
package app.places;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DineInSerializer implements GeneratedSerializer {

    public static final DineInSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DineInSerializer dineInSerializer = new DineInSerializer();
        INSTANCE = dineInSerializer;
        // The element count 3 must match the addElement calls below. Passing true marks each
        // element optional, so the input may leave any of them out.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.DineIn", dineInSerializer, 3);
        pluginDescriptor.addElement("reservations", true);
        pluginDescriptor.addElement("online_reservations", true);
        pluginDescriptor.addElement("groups_only_reservations", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // One serializer per element, in descriptor index order.
        return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        boolean reading = true;
        int mask = 0;
        boolean reservations = false;
        boolean onlineReservations = false;
        boolean groupsOnlyReservations = false;
        // Reads elements in whatever order the input gives until decodeElementIndex returns -1,
        // the library's end marker. A repeated index overwrites the earlier value and leaves its
        // mask bit set.
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                reservations = composite.decodeBooleanElement(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                onlineReservations = composite.decodeBooleanElement(descriptor, 1);
                mask |= 2;
            } else if (index != 2) {
                // Any index outside 0 to 2 is rejected rather than skipped.
                throw new UnknownFieldException(index);
            } else {
                groupsOnlyReservations = composite.decodeBooleanElement(descriptor, 2);
                mask |= 4;
            }
        }
        composite.endStructure(descriptor);
        // Example: input carrying only online_reservations=true yields mask 2, so the result has
        // onlineReservations true and the other two false.
        return new DineIn(mask, reservations, onlineReservations, groupsOnlyReservations);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DineIn self = (DineIn) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Defaults are skipped unless the encoder asks for them
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.reservations) {
            output.encodeBooleanElement(descriptor, 0, self.reservations);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.onlineReservations) {
            output.encodeBooleanElement(descriptor, 1, self.onlineReservations);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.groupsOnlyReservations) {
            output.encodeBooleanElement(descriptor, 2, self.groupsOnlyReservations);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // DineIn has no type parameters, so this defers to the library default.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
