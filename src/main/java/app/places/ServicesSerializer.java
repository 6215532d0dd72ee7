/*
 * Converts Services to and from kotlinx.serialization formats under the names delivery, takeout,
 * drive_through and dine_in. The nested dine_in object goes to DineInSerializer, wrapped so that
 * it accepts null. The static block builds the shared instance and a four-element descriptor whose
 * element order sets indices 0 to 3. deserialize gathers the values and a bit mask for the
 * Services constructor. serialize writes only true flags and a non-null dine_in, unless the
 * encoder requests defaults.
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

public final class ServicesSerializer implements GeneratedSerializer {

    public static final ServicesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ServicesSerializer servicesSerializer = new ServicesSerializer();
        INSTANCE = servicesSerializer;
        // The count 4 must match the addElement calls, and every element is optional in the input.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Services", servicesSerializer, 4);
        pluginDescriptor.addElement("delivery", true);
        pluginDescriptor.addElement("takeout", true);
        pluginDescriptor.addElement("drive_through", true);
        pluginDescriptor.addElement("dine_in", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer dineInSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(DineInSerializer.INSTANCE);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Three boolean children come first, then the nullable DineIn child, matching indices 0 to
        // 3.
        return new KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, dineInSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Object dineIn = null;
        boolean reading = true;
        int mask = 0;
        boolean delivery = false;
        boolean takeout = false;
        boolean driveThrough = false;
        // Runs until decodeElementIndex returns -1. Elements may arrive in any order, and a
        // repeated one overwrites the earlier value.
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index == 0) {
                    delivery = composite.decodeBooleanElement(descriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    takeout = composite.decodeBooleanElement(descriptor, 1);
                    mask |= 2;
                } else if (index == 2) {
                    driveThrough = composite.decodeBooleanElement(descriptor, 2);
                    mask |= 4;
                } else if (index != 3) {
                    // Indices beyond 3 are rejected.
                    throw new UnknownFieldException(index);
                } else {
                    // The nested object is decoded by DineInSerializer, with the value so far
                    // passed in as the previous one. An explicit null still sets bit 8 and leaves
                    // dineIn null.
                    dineIn = composite.decodeNullableSerializableElement(descriptor, 3, DineInSerializer.INSTANCE, dineIn);
                    mask |= 8;
                }
            }
        }
        composite.endStructure(descriptor);
        // Example: input with takeout=true and dine_in present gives mask 10 (binary 1010), so
        // delivery and driveThrough fall back to false.
        return new Services(mask, delivery, takeout, driveThrough, (DineIn) dineIn);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Services self = (Services) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Defaults are skipped unless the encoder asks for them
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.delivery) {
            output.encodeBooleanElement(descriptor, 0, self.delivery);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.takeout) {
            output.encodeBooleanElement(descriptor, 1, self.takeout);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.driveThrough) {
            output.encodeBooleanElement(descriptor, 2, self.driveThrough);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || self.dineIn != null) {
            // Writes through DineInSerializer. When defaults are requested and dineIn is null, it
            // writes a null instead.
            output.encodeNullableSerializableElement(descriptor, 3, DineInSerializer.INSTANCE, self.dineIn);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Services has no type parameters, so the library default applies.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
