/*
 * Builds a lookup from NotifyPeriod ordinals to the case numbers 1 to 4 used by switch statements
 * over that enum.
 */
package app.notifications.settings;

import model.NotifyPeriod;

public abstract class FrequencyMapping {
    // Maps each period's ordinal to its switch case index
    public static final int[] $SwitchMap$model$NotifyPeriod;

    static {
        // Sized to the enum at run time; any constant not mapped below keeps 0.
        int[] ordinals = new int[NotifyPeriod.values().length];
        // If a constant is missing at run time, NoSuchFieldError is swallowed so class loading
        // still succeeds.
        try {
            ordinals[NotifyPeriod.Always.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NotifyPeriod.Ten_days.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NotifyPeriod.Twenty_days.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NotifyPeriod.Thirty_days.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$NotifyPeriod = ordinals;
    }
}
