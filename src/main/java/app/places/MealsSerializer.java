/*
 * Reads and writes a Meals value through kotlinx.serialization as six optional boolean elements:
 * breakfast, brunch, lunch, happy_hour, dessert and dinner. The static descriptor fixes each
 * element's index. childSerializers, the decode switch, the mask bits and the Meals constructor's
 * argument order all depend on those indices. Decoding fills locals and a presence mask, then
 * builds Meals. Encoding writes true flags, and writes false ones only when the encoder asks for
 * defaults.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;

public final class MealsSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Assigned before the static block runs, so the descriptor receives a non-null serializer
     * reference.
     */
    public static final MealsSerializer INSTANCE = new MealsSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count 6 must match the addElement calls that follow; true marks every element
        // optional.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor mealsDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Meals", INSTANCE, 6);
        mealsDescriptor.addElement("breakfast", true);
        mealsDescriptor.addElement("brunch", true);
        mealsDescriptor.addElement("lunch", true);
        // The input key is happy_hour while the Meals field is happyHour; index 3 is what links
        // them.
        mealsDescriptor.addElement("happy_hour", true);
        mealsDescriptor.addElement("dessert", true);
        mealsDescriptor.addElement("dinner", true);
        descriptor = mealsDescriptor;
    }

    /**
     * Six boolean serializers, one per descriptor index, in the same order.
     */
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer booleanSerializer = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean readMore = true;
        int seen = 0;
        boolean breakfast = false;
        boolean brunch = false;
        boolean lunch = false;
        boolean happyHour = false;
        boolean dessert = false;
        boolean dinner = false;
        // Runs until decodeElementIndex returns -1, the end-of-structure signal. Elements may come
        // in any order, and each case sets bit 1 << index. Example: input with only lunch and
        // dinner yields seen = 4 | 32 = 36, and Meals keeps just those two as read.
        while (readMore) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    readMore = false;
                    break;
                case 0:
                    breakfast = composite.decodeBooleanElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    brunch = composite.decodeBooleanElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    lunch = composite.decodeBooleanElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    happyHour = composite.decodeBooleanElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    dessert = composite.decodeBooleanElement(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    dinner = composite.decodeBooleanElement(serialDescriptor, 5);
                    seen |= 32;
                    break;
                default:
                    // An index beyond 5 is not in the descriptor, so decoding fails instead of
                    // silently dropping the value.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        // Closes the structure opened by beginStructure; it must run after the last element is
        // read and before the object is returned.
        composite.endStructure(serialDescriptor);
        // Argument order must match the Meals constructor, which applies seen bit by bit; this
        // order is not the order in which Meals declares its fields.
        return new Meals(seen, breakfast, brunch, lunch, happyHour, dessert, dinner);
    }

    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        Meals meals = (Meals) obj;
        Intrinsics.checkNotNullParameter(meals, "value");
        boolean dinner = meals.dinner;
        boolean dessert = meals.dessert;
        boolean happyHour = meals.happyHour;
        boolean lunch = meals.lunch;
        boolean brunch = meals.brunch;
        boolean breakfast = meals.breakfast;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // A property at its default is written only when the encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || breakfast) {
            composite.encodeBooleanElement(serialDescriptor, 0, breakfast);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || brunch) {
            composite.encodeBooleanElement(serialDescriptor, 1, brunch);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || lunch) {
            composite.encodeBooleanElement(serialDescriptor, 2, lunch);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || happyHour) {
            composite.encodeBooleanElement(serialDescriptor, 3, happyHour);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || dessert) {
            composite.encodeBooleanElement(serialDescriptor, 4, dessert);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || dinner) {
            composite.encodeBooleanElement(serialDescriptor, 5, dinner);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Meals has no type parameters, so the interface default is used.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
