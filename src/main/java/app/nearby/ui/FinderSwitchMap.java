/*
 * Builds one table at class load, indexed by DisplayType ordinal: ordinal 6 maps to case 1,
 * ordinal 1 to case 2 and ordinal 5 to case 3. Other ordinals stay 0 and match no case.
 */
package app.nearby.ui;

import app.permission.DisplayType;

// Ordinal-to-case table used by switch statements.
public abstract class FinderSwitchMap {
    public static final int[] $SwitchMap$app$permission$OrientationMode;

    static {
        int[] iArr = new int[DisplayType.values().length];
        try {
            iArr[6] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[5] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$permission$OrientationMode = iArr;
    }
}
