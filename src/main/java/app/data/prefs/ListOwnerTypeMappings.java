/*
 * Turns ListOwnerType ordinals into case numbers when the class loads: MY becomes 1, FAMILY 2 and
 * OTHER 3.
 */
package app.data.prefs;

import com.samsung.android.app.find.core.model.type.ListOwnerType;

/**
 * Switch table for {@link ListOwnerType} ordinals.
 */
public abstract class ListOwnerTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values(), so any ordinal without an entry stays 0.
        int[] mapping = new int[ListOwnerType.values().length];
        // A constant missing at run time throws NoSuchFieldError; the catch leaves that slot at 0.
        try {
            mapping[ListOwnerType.MY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ListOwnerType.FAMILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ListOwnerType.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
