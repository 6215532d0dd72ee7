/*
 * Builds a lookup table from ComponentType ordinals to switch case numbers: L reads 1, R reads 2,
 * and every other constant reads 0. A constant absent at run time is skipped by catching
 * NoSuchFieldError.
 */
package app.obtazo.ui;

import com.samsung.android.app.find.core.model.device.ComponentType;

public abstract class ComponentTypeSwitchMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$device$ComponentType;

    static {
        int[] iArr = new int[ComponentType.values().length];
        try {
            iArr[ComponentType.L.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ComponentType.R.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$samsung$android$app$find$core$model$device$ComponentType = iArr;
    }
}
