/*
 * Serializable pair of optional alcohol and meals values. A presence mask decides which arguments
 * are kept, and equality, hashing and text are based on both fields.
 */
package app.places;

@kotlinx.serialization.Serializable
public final class FoodAndDrink {

    public static final FoodAndDrinkCompanion Companion = new FoodAndDrinkCompanion();
    public final Alcohol alcohol;
    public final Meals meals;

    /**
     * Bit 1 of mask keeps alcohol and bit 2 keeps meals; a cleared bit stores null whatever was
     * passed. For example, mask 2 with both arguments non-null yields alcohol null and meals kept.
     */
    public FoodAndDrink(int mask, Alcohol alcohol, Meals meals) {
        if ((mask & 1) == 0) {
            this.alcohol = null;
        } else {
            this.alcohol = alcohol;
        }
        if ((mask & 2) == 0) {
            this.meals = null;
        } else {
            this.meals = meals;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FoodAndDrink)) {
            return false;
        }
        FoodAndDrink foodAndDrink = (FoodAndDrink) other;
        // areEqual treats two nulls as equal, so two instances with both fields null are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.alcohol, foodAndDrink.alcohol)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.meals, foodAndDrink.meals);
    }

    @Override
    public final int hashCode() {
        Alcohol alcohol = this.alcohol;
        // A null field counts as 0. With both fields null the hash is 0; with only meals set it is
        // meals.hashCode().
        int hashCode = (alcohol ==
                null ? 0 : alcohol.hashCode()) * 31;
        Meals meals = this.meals;
        return hashCode + (meals !=
                null ? meals.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FoodAndDrink(alcohol=" + this.alcohol + ", meals=" + this.meals + ")";
    }
}
