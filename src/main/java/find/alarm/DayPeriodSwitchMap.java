/*
 * Maps DayPeriod ordinals to the case numbers 1, 2 and 3 for Ten_days, Twenty_days and
 * Thirty_days; every other ordinal keeps 0.
 */
package find.alarm;

import period.DayPeriod;

/** Ordinal lookup table used when switching over {@link DayPeriod}. */
public abstract class DayPeriodSwitchMap {
    public static final int[] $SwitchMap$period$DayPeriod;

    static {
        int[] mapping = new int[DayPeriod.values().length];
        try {
            // Each assignment is wrapped so that a constant missing from DayPeriod at run time
            // leaves its slot at 0 instead of failing class initialization.
            mapping[DayPeriod.Ten_days.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayPeriod.Twenty_days.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DayPeriod.Thirty_days.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$period$DayPeriod = mapping;
    }
}
