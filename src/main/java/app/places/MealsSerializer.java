package app.places;

import kotlin.jvm.internal.Intrinsics;

public final class MealsSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final MealsSerializer INSTANCE = new MealsSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The six element indices set here are the ones the deserialize switch and the serialize
        // calls use; reordering these lines changes the index mapping.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor mealsDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Meals", INSTANCE, 6);
        mealsDescriptor.k("breakfast", true);
        mealsDescriptor.k("brunch", true);
        mealsDescriptor.k("lunch", true);
        mealsDescriptor.k("happy_hour", true);
        mealsDescriptor.k("dessert", true);
        mealsDescriptor.k("dinner", true);
        descriptor = mealsDescriptor;
    }

    /**
     * One boolean serializer per element, in descriptor order.
     */
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        de.f booleanSerializer = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    /**
     * Elements may arrive in any order; each one read sets its bit in seen so that Meals can tell
     * an absent flag from an explicit false.
     */
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.c(serialDescriptor);
        boolean readMore = true;
        int seen = 0;
        boolean breakfast = false;
        boolean brunch = false;
        boolean lunch = false;
        boolean happyHour = false;
        boolean dessert = false;
        boolean dinner = false;
        while (readMore) {
            int index = composite.k(serialDescriptor);
            switch (index) {
                // An index of -1 ends the object; any index above 5 throws.
                case -1:
                    readMore = false;
                    break;
                case 0:
                    breakfast = composite.l(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    brunch = composite.l(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    lunch = composite.l(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    happyHour = composite.l(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    dessert = composite.l(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    dinner = composite.l(serialDescriptor, 5);
                    seen |= 32;
                    break;
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        // Ending the composite must follow the loop so that the decoder can finish the structure.
        composite.a(serialDescriptor);
        return new Meals(seen, breakfast, brunch, lunch, happyHour, dessert, dinner);
    }

    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * True flags are always written; false ones only when composite.k allows, so default output
     * omits them.
     */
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
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.c(serialDescriptor);
        // A property at its default is written only when the encoder asks for defaults.
        if (composite.k(serialDescriptor) || breakfast) {
            ((fe.n_2) composite).s(serialDescriptor, 0, breakfast);
        }
        if (composite.k(serialDescriptor) || brunch) {
            ((fe.n_2) composite).s(serialDescriptor, 1, brunch);
        }
        if (composite.k(serialDescriptor) || lunch) {
            ((fe.n_2) composite).s(serialDescriptor, 2, lunch);
        }
        if (composite.k(serialDescriptor) || happyHour) {
            ((fe.n_2) composite).s(serialDescriptor, 3, happyHour);
        }
        if (composite.k(serialDescriptor) || dessert) {
            ((fe.n_2) composite).s(serialDescriptor, 4, dessert);
        }
        if (composite.k(serialDescriptor) || dinner) {
            ((fe.n_2) composite).s(serialDescriptor, 5, dinner);
        }
        composite.a(serialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
