/*
 * Converts FoodAndDrink to and from kotlinx.serialization formats with two nullable elements,
 * alcohol and meals, and each is handled by its own serializer. deserialize reads the elements in
 * any order and records the ones it saw in a bit mask. It then passes the mask and the values to
 * the FoodAndDrink constructor. serialize writes only non-null elements unless the encoder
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FoodAndDrinkSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * Static initializers run in source order, so this field is set before the static block below
     * reads it. Moving this declaration after that block would hand the descriptor a null
     * serializer.
     */
    public static final FoodAndDrinkSerializer INSTANCE = new FoodAndDrinkSerializer();

    static {
        // Two elements, alcohol at index 0 and meals at index 1, both optional in the input.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.FoodAndDrink", FoodAndDrinkSerializer.INSTANCE, 2);
        pluginDescriptor.addElement("alcohol", true);
        pluginDescriptor.addElement("meals", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Both children accept null, listed in index order.
        return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(AlcoholSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(MealsSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int reading = 1;
        int mask = 0;
        Alcohol alcohol = null;
        Meals meals = null;
        // An int flag drives the loop, and it drops to 0 when decodeElementIndex returns -1.
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                alcohol = composite.decodeNullableSerializableElement(descriptor, 0, AlcoholSerializer.INSTANCE, alcohol);
                mask |= 1;
            } else {
                if (index != 1) {
                    // Only indices 0 and 1 are valid.
                    throw new UnknownFieldException(index);
                }
                meals = composite.decodeNullableSerializableElement(descriptor, 1, MealsSerializer.INSTANCE, meals);
                mask |= 2;
            }
        }
        composite.endStructure(descriptor);
        // Example: input that carries only meals gives mask 2 (binary 10).
        return new FoodAndDrink(mask, alcohol, meals);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        FoodAndDrink self = (FoodAndDrink) value;
        // Every getDescriptor() call here returns the same static descriptor.
        CompositeEncoder output = encoder.beginStructure(getDescriptor());
        // Null fields are the default and are skipped unless the encoder asks for them
        if (output.shouldEncodeElementDefault(getDescriptor(), 0) || self.alcohol != null) {
            output.encodeNullableSerializableElement(getDescriptor(), 0, AlcoholSerializer.INSTANCE, self.alcohol);
        }
        if (output.shouldEncodeElementDefault(getDescriptor(), 1) || self.meals != null) {
            output.encodeNullableSerializableElement(getDescriptor(), 1, MealsSerializer.INSTANCE, self.meals);
        }
        output.endStructure(getDescriptor());
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the library default is used.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
