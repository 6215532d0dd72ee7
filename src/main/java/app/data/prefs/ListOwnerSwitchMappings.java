/*
 * Maps ListOwnerType ordinals to case numbers: MY is 1, FAMILY is 2 and OTHER is 3. The table has
 * a slot for every constant, so any other constant gives 0. A NoSuchFieldError for a constant
 * missing at run time is ignored, and that slot keeps 0.
 */
package app.data.prefs;

import com.samsung.android.app.find.core.model.type.ListOwnerType;

public abstract class ListOwnerSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] ownerTypeMapping = new int[ListOwnerType.values().length];
        try {
            ownerTypeMapping[ListOwnerType.MY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ownerTypeMapping[ListOwnerType.FAMILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ownerTypeMapping[ListOwnerType.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = ownerTypeMapping;
    }
}
