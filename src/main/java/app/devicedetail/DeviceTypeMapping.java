/*
 * Builds, when the class loads, a table from DeviceType ordinals to case numbers, TAB as 1 and VR
 * as 2, and every other type keeps 0, so a switch can branch on the table entry rather than on the
 * ordinal itself.
 */
package app.devicedetail;

import com.samsung.android.app.find.core.model.type.DeviceType;

// ordinal lookup tables used by switch statements over enums
public abstract class DeviceTypeMapping {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;

    static {
        // Sized from values().length at run time, so the table fits whatever DeviceType constants
        // are loaded.
        int[] deviceTypes = new int[DeviceType.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is swallowed so its slot
        // stays 0 instead of class initialization failing.
        try {
            deviceTypes[DeviceType.TAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[DeviceType.VR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = deviceTypes;
        int[] inputTypes = new int[LockInputType.values().length];
        try {
            inputTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LockInputType none = LockInputType.NONE;
            inputTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LockInputType none = LockInputType.NONE;
            inputTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
