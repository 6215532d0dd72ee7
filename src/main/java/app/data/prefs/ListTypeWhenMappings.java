/*
 * Gives People, Devices and Items the case numbers 1, 2 and 3, and every other ListType constant
 * stays 0.
 */
package app.data.prefs;

import com.samsung.android.app.find.core.model.type.ListType;

// Ordinal lookup table for switches over ListType.
public abstract class ListTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ListType.values().length];
        try {
            mapping[ListType.People.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ListType.Devices.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ListType.Items.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
