/*
 * Builds two int tables once, at class load, each indexed by enum ordinal. OrientationMode
 * ordinals 1 and 5 map to cases 1 and 2. TargetOwner ordinals 0, 1, 3 and 2 map to cases 1 to 4.
 */
package app.nearby.ui;

import app.permission.OrientationMode;

// Ordinal-to-case tables used by switch statements.
public abstract class DeviceSwitchMap {
    public static final int[] $SwitchMap$app$permission$OrientationMode;
    public static final int[] $SwitchMap$app$nearby$ui$TargetOwner;

    static {
        int[] iArr = new int[OrientationMode.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[5] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$permission$OrientationMode = iArr;
        // Ordinals not listed keep the array default of 0, which matches no case number.
        int[] ownerArr = new int[TargetOwner.values().length];
        try {
            ownerArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ownerArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ownerArr[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ownerArr[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$nearby$ui$TargetOwner = ownerArr;
    }
}
