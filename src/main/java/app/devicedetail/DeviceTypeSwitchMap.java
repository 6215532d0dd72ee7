package app.devicedetail;

import com.samsung.android.app.find.core.model.type.DeviceType;

public abstract class DeviceTypeSwitchMap {
    // Maps DeviceType ordinals to the case labels used by switches over DeviceType
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;

    static {
        // Sized by the number of constants; entries for other constants stay 0, which matches no
        // case label.
        int[] switchMap = new int[DeviceType.values().length];
        try {
            switchMap[DeviceType.RING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = switchMap;
    }
}
