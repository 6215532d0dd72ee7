/*
 * Builds a lookup from ObtaZoType.Error ordinals to case numbers: UNKNOWN_ERROR reads 1 and
 * OPERATION_FAILED reads 2. Other constants read 0, and a constant missing at run time is skipped.
 */
package app.obtazo.ui;

import com.samsung.android.app.find.core.model.type.ObtaZoType;

public abstract class ObtaZoErrorSwitchMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$ObtaZoType$Error;

    static {
        int[] iArr = new int[ObtaZoType.Error.values().length];
        try {
            iArr[ObtaZoType.Error.UNKNOWN_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ObtaZoType.Error.OPERATION_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$samsung$android$app$find$core$model$type$ObtaZoType$Error = iArr;
    }
}
