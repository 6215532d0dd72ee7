/*
 * Maps ListOwnerType ordinals to case numbers (MY 1, FAMILY 2, OTHER 3), filled once in the static
 * initializer. Each assignment is guarded, so a constant missing at run time leaves its slot 0
 * instead of failing class initialization.
 */
package app.devices;

import com.samsung.android.app.find.core.model.type.ListOwnerType;

public abstract class ListOwnerSwitchMaps {

    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$ListOwnerType;

    static {
        int[] is = new int[ListOwnerType.values().length];
        try {
            is[ListOwnerType.MY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ListOwnerType.FAMILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ListOwnerType.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$ListOwnerType = is;
    }
}
