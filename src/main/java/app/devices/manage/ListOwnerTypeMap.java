package app.devices.manage;

import com.samsung.android.app.find.core.model.type.ListOwnerType;

/**
 * Builds a table from ListOwnerType ordinals to case numbers: MY gives 1, FAMILY 2, OTHER 3, and
 * other constants stay 0. Each entry has its own try, so a NoSuchFieldError skips only that entry.
 */
public abstract class ListOwnerTypeMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$ListOwnerType;

    static {
        int[] map = new int[ListOwnerType.values().length];
        try {
            map[ListOwnerType.MY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListOwnerType.FAMILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ListOwnerType.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$ListOwnerType = map;
    }
}
