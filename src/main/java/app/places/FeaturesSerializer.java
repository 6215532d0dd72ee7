/*
 * Converts Features to and from kotlinx.serialization formats under the names payment,
 * food_and_drink, services and amenities. Each section goes to its own serializer, wrapped so that
 * it accepts null. The static block creates the shared instance and a four-element descriptor
 * whose element order sets indices 0 to 3. deserialize collects the sections plus a bit mask and
 * passes both to the Features constructor, while serialize writes only non-null sections unless
 * the encoder requests defaults.
 */
package app.places;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FeaturesSerializer implements GeneratedSerializer {

    public static final FeaturesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        FeaturesSerializer featuresSerializer = new FeaturesSerializer();
        INSTANCE = featuresSerializer;
        // The element count 4 must agree with the four addElement calls. Each element is marked
        // optional, so the input may leave any section out.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Features", featuresSerializer, 4);
        pluginDescriptor.addElement("payment", true);
        pluginDescriptor.addElement("food_and_drink", true);
        pluginDescriptor.addElement("services", true);
        pluginDescriptor.addElement("amenities", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each child is wrapped with getNullable because every section may be null, and the order
        // matches the descriptor indices.
        return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(PaymentSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(FoodAndDrinkSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ServicesSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(AmenitiesSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Object payment = null;
        Object foodAndDrink = null;
        Object services = null;
        Object amenities = null;
        boolean reading = true;
        int mask = 0;
        // Loops until decodeElementIndex returns -1 and accepts elements in any order.
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The value decoded so far is passed in as the previous value. An explicit null in
                // the input still sets the bit, so the section ends up null just as if it were
                // absent.
                payment = composite.decodeNullableSerializableElement(descriptor, 0, PaymentSerializer.INSTANCE, payment);
                mask |= 1;
            } else if (index == 1) {
                foodAndDrink = composite.decodeNullableSerializableElement(descriptor, 1, FoodAndDrinkSerializer.INSTANCE, foodAndDrink);
                mask |= 2;
            } else if (index == 2) {
                services = composite.decodeNullableSerializableElement(descriptor, 2, ServicesSerializer.INSTANCE, services);
                mask |= 4;
            } else {
                if (index != 3) {
                    // Indices above 3 are rejected instead of being skipped.
                    throw new UnknownFieldException(index);
                }
                amenities = composite.decodeNullableSerializableElement(descriptor, 3, AmenitiesSerializer.INSTANCE, amenities);
                mask |= 8;
            }
        }
        composite.endStructure(descriptor);
        // The casts hold because each slot is filled only by its matching serializer or left null.
        return new Features(mask, (Payment) payment, (FoodAndDrink) foodAndDrink, (Services) services, (Amenities) amenities);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Features self = (Features) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Null fields are the default and are skipped unless the encoder asks for them
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.payment != null) {
            output.encodeNullableSerializableElement(descriptor, 0, PaymentSerializer.INSTANCE, self.payment);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || self.foodAndDrink != null) {
            output.encodeNullableSerializableElement(descriptor, 1, FoodAndDrinkSerializer.INSTANCE, self.foodAndDrink);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.services != null) {
            output.encodeNullableSerializableElement(descriptor, 2, ServicesSerializer.INSTANCE, self.services);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || self.amenities != null) {
            output.encodeNullableSerializableElement(descriptor, 3, AmenitiesSerializer.INSTANCE, self.amenities);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Features is not generic, so the library default applies.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
