/*
 * Maps DeviceType ordinals to case numbers for PHONE (1) and TAB (2) only. Every other device type
 * reads 0, so a switch over this table sends it to the default branch.
 */
package app.obtazo.ui;

import com.samsung.android.app.find.core.model.type.DeviceType;

public abstract class PhoneTabDeviceTypeMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;

    static {
        int[] iArr = new int[DeviceType.values().length];
        try {
            iArr[DeviceType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DeviceType.TAB.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = iArr;
    }
}
