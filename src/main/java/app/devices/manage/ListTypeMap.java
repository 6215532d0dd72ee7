package app.devices.manage;

import com.samsung.android.app.find.core.model.type.ListType;

/**
 * Maps ListType ordinals to case numbers: Items gets 1 and every other constant 0. A
 * NoSuchFieldError for Items leaves the whole table at 0.
 */
public abstract class ListTypeMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$ListType;

    static {
        int[] map = new int[ListType.values().length];
        try {
            map[ListType.Items.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$ListType = map;
    }
}
