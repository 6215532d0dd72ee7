/*
 * Builds, once at class load, a table indexed by DeviceOwnerType ordinal for switch statements to
 * read: ME gets 1, every other constant keeps 0.
 */
package app.devices2;

import com.samsung.android.app.find.core.model.type.DeviceOwnerType;

public abstract class DeviceOwnerTypeMap {
    // Maps enum ordinals to switch case labels.
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceOwnerType;

    static {
        int[] switchMap = new int[DeviceOwnerType.values().length];
        try {
            switchMap[DeviceOwnerType.ME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceOwnerType = switchMap;
    }
}
