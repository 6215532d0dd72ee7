/*
 * Maps ObtaZoType.Error ordinals to small case numbers so switches can branch on fixed values.
 * INFO_NOT_FOUND becomes 1, UNKNOWN_ERROR 2 and OPERATION_FAILED 3, and any other constant stays
 * 0.
 */
package app.obtazo.child;

import com.samsung.android.app.find.core.model.type.ObtaZoType;

public abstract class ObtaZoErrorMap {
    // Ordinal lookup table for switches over ObtaZoType.Error
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$ObtaZoType$Error;

    static {
        int[] mapping = new int[ObtaZoType.Error.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves just its slot
        // at 0 instead of failing class initialization.
        try {
            mapping[ObtaZoType.Error.INFO_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ObtaZoType.Error.UNKNOWN_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ObtaZoType.Error.OPERATION_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$ObtaZoType$Error = mapping;
    }
}
