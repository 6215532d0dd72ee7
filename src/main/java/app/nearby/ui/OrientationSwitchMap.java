/*
 * Static table with one int slot per DisplayOrientation constant; slot 1 holds 1 and slot 5 holds
 * 2, every other slot stays 0.
 */
package app.nearby.ui;

import app.permission.DisplayOrientation;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$app$permission$DisplayOrientation;

    static {
        int[] iArr = new int[DisplayOrientation.values().length];
        try {
            DisplayOrientation orientation = DisplayOrientation.NORMAL_PORTRAIT;
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            DisplayOrientation orientation = DisplayOrientation.NORMAL_PORTRAIT;
            // Needs at least six constants, as only NoSuchFieldError is caught here.
            iArr[5] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$permission$DisplayOrientation = iArr;
    }
}
