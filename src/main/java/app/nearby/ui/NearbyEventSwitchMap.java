/*
 * Builds a table at class load, indexed by DisplayType ordinal and kept in the
 * $SwitchMap$app$permission$OrientationMode field. Ordinal 1 maps to case 1 and ordinal 5 to case
 * 2.
 */
package app.nearby.ui;

import app.permission.DisplayType;

// Ordinal-to-case tables used by switch statements.
public abstract class NearbyEventSwitchMap {
    public static final int[] $SwitchMap$app$permission$OrientationMode;

    static {
        // Ordinals not listed stay 0 and match no case number.
        int[] iArr = new int[DisplayType.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[5] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$permission$OrientationMode = iArr;
        int[] guidanceArr = new int[GuidanceState.values().length];
        try {
            guidanceArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            guidanceArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            guidanceArr[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            guidanceArr[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            guidanceArr[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
