/*
 * Maps five DeviceType constants to switch case numbers 1 to 5, and every other constant keeps 0.
 */
package app.data.prefs;

import com.samsung.android.app.find.core.model.type.DeviceType;

// Ordinal lookup table for switches over DeviceType.
public abstract class DeviceTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's length at runtime, so every ordinal is a valid index.
        int[] mapping = new int[DeviceType.values().length];
        try {
            mapping[DeviceType.TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceType.WATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceType.BUDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceType.SPEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeviceType.PC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
