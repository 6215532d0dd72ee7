/*
 * Maps DeviceType ordinals to switch case numbers, PHONE 1 and TAB 2; other constants and any
 * missing at run time stay 0.
 */
package map;

import com.samsung.android.app.find.core.model.type.DeviceType;

public abstract class DeviceTypeMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;

    static {
        int[] is = new int[DeviceType.values().length];
        try {
            is[DeviceType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceType.TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = is;
    }
}
