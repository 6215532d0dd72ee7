package app.devices.manage;

import com.samsung.android.app.find.core.model.type.DeviceType;

/**
 * Maps DeviceType ordinals to case numbers, PHONE to 1 and TAB to 2, with all others left at 0.
 * Each assignment is guarded on its own, so a missing constant's NoSuchFieldError skips only that
 * entry.
 */
public abstract class DeviceTypeMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;

    static {
        int[] map = new int[DeviceType.values().length];
        try {
            map[DeviceType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DeviceType.TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = map;
    }
}
