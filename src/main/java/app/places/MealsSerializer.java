package app.places;

import uc.k_2;

public final class MealsSerializer implements de.C_2 {
    public static final MealsSerializer INSTANCE = new MealsSerializer();
    private static final be.g_2 descriptor;

    static {
        // The six element indices set here are the ones the deserialize switch and the serialize
        // calls use; reordering these lines changes the index mapping.
        de.e0_2 mealsDescriptor = new de.e0_2("com.samsung.android.app.find.external.searchplace_global.Meals", INSTANCE, 6);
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
    public final Zd.a[] childSerializers() {
        de.f booleanSerializer = de.f.a;
        return new Zd.a[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    /**
     * Elements may arrive in any order; each one read sets its bit in seen so that Meals can tell
     * an absent flag from an explicit false.
     */
    public final Object deserialize(ce.c_2 decoder) {
        be.g_2 serialDescriptor = descriptor;
        ce.a composite = decoder.c(serialDescriptor);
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
                    throw new Zd.j(index);
            }
        }
        // Ending the composite must follow the loop so that the decoder can finish the structure.
        composite.a(serialDescriptor);
        return new Meals(seen, breakfast, brunch, lunch, happyHour, dessert, dinner);
    }

    public final be.g_2 getDescriptor() {
        return descriptor;
    }

    /**
     * True flags are always written; false ones only when composite.k allows, so default output
     * omits them.
     */
    public final void serialize(ce.d_2 encoder, Object obj) {
        Meals meals = (Meals) obj;
        k_2.f(meals, "value");
        boolean dinner = meals.dinner;
        boolean dessert = meals.dessert;
        boolean happyHour = meals.happyHour;
        boolean lunch = meals.lunch;
        boolean brunch = meals.brunch;
        boolean breakfast = meals.breakfast;
        be.g_2 serialDescriptor = descriptor;
        ce.b_2 composite = encoder.c(serialDescriptor);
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
}
