/*
 * Builds a lookup table from ComponentType ordinals to small switch codes: L maps to 1, R maps to
 * 2, and every other constant keeps 0.
 */
package app.lba.notification;

import com.samsung.android.app.find.core.model.device.ComponentType;

public abstract class ComponentSwitchMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$device$ComponentType;

    static {
        // Sized to the number of constants, so every ordinal is a valid index, and unmapped
        // entries stay at the default 0.
        int[] mapping = new int[ComponentType.values().length];

        // NoSuchFieldError arises if the runtime enum lacks this constant; catching it leaves the
        // slot at 0 instead of failing class initialization.
        try {
            mapping[ComponentType.L.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[ComponentType.R.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$com$samsung$android$app$find$core$model$device$ComponentType = mapping;
    }
}
