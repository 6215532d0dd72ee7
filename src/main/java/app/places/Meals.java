/*
 * Holds six meal and service flags. Each flag is false when the constructor's presence mask leaves
 * its bit clear. equals and hashCode use all six flags, and the companion supplies MealsSerializer
 * for conversion.
 */
package app.places;

import app.pool.StringUtil;

@kotlinx.serialization.Serializable
public final class Meals {
    public static final MealsCompanion Companion = new MealsCompanion();
    public final boolean breakfast;
    public final boolean brunch;
    public final boolean dessert;
    public final boolean dinner;
    public final boolean happyHour;
    public final boolean lunch;

    // Bits of seen mark the properties that were present; the others take their defaults.
    public Meals(int seen, boolean breakfast, boolean brunch, boolean lunch, boolean happyHour, boolean dessert, boolean dinner) {
        // Bit i matches the i-th flag parameter: breakfast 1, brunch 2, lunch 4, happyHour 8,
        // dessert 16, dinner 32. Example: seen = 36 keeps lunch and dinner as passed and forces
        // the other four to false.
        if ((seen & 1) == 0) {
            this.breakfast = false;
        } else {
            this.breakfast = breakfast;
        }
        if ((seen & 2) == 0) {
            this.brunch = false;
        } else {
            this.brunch = brunch;
        }
        if ((seen & 4) == 0) {
            this.lunch = false;
        } else {
            this.lunch = lunch;
        }
        if ((seen & 8) == 0) {
            this.happyHour = false;
        } else {
            this.happyHour = happyHour;
        }
        if ((seen & 16) == 0) {
            this.dessert = false;
        } else {
            this.dessert = dessert;
        }
        if ((seen & 32) == 0) {
            this.dinner = false;
        } else {
            this.dinner = dinner;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Meals)) {
            return false;
        }
        Meals meals = (Meals) obj;
        if (this.breakfast != meals.breakfast) {
            return false;
        }
        if (this.brunch != meals.brunch) {
            return false;
        }
        if (this.lunch != meals.lunch) {
            return false;
        }
        if (this.happyHour != meals.happyHour) {
            return false;
        }
        if (this.dessert != meals.dessert) {
            return false;
        }
        return this.dinner == meals.dinner;
    }

    /**
     * Starts from Boolean.hashCode(breakfast) * 31, folds brunch through dessert with factor 31,
     * then adds dinner's hash. Boolean.hashCode yields 1231 for true and 1237 for false.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.dinner) + StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(Boolean.hashCode(this.breakfast) * 31, 31, this.brunch), 31, this.lunch), 31, this.happyHour), 31, this.dessert);
    }

    public final String toString() {
        // Labels and values are interleaved across the helper calls; the literals set the output
        // order Meals(breakfast=..., ..., dinner=...).
        StringBuilder beginFlags = StringUtil.startFields(this.breakfast, "Meals(breakfast=", ", brunch=", ", lunch=", this.brunch);
        StringUtil.appendBooleans(beginFlags, this.lunch, ", happyHour=", this.happyHour, ", dessert=");
        beginFlags.append(this.dessert);
        beginFlags.append(", dinner=");
        beginFlags.append(this.dinner);
        beginFlags.append(")");
        return beginFlags.toString();
    }
}
