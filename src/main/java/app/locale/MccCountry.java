/*
 * Pairs an mcc number with a country string and sorts instances by ascending mcc.
 */
package app.locale;

import kotlin.jvm.internal.Intrinsics;

public final class MccCountry implements Comparable {

    public final int mcc;
    public final String country;

    public MccCountry(int mcc, String country) {
        this.mcc = mcc;
        this.country = country;
    }


    @Override
    public final int compareTo(Object other) {
        MccCountry other2 = (MccCountry)other;
        Intrinsics.checkNotNullParameter(other2, "other");
        // With mcc 310 against 208, the difference is 102, which is positive, so 310 sorts after
        // 208.
        return this.mcc - other2.mcc;
    }
}
