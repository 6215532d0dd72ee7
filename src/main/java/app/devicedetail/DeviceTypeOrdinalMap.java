/*
 * Builds a table from DeviceType ordinal to a small case number, so a switch on device type can
 * read a fixed array: RING 1, PHONE 2, TAB 3, WATCH 4, BUDS 5, VR 6.
 */
package app.devicedetail;

import com.samsung.android.app.find.core.model.type.DeviceType;

public abstract class DeviceTypeOrdinalMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;

    static {
        // Sized by the enum at run time; an unlisted constant, or a listed one missing at run time
        // (the caught NoSuchFieldError), keeps slot 0.
        int[] is = new int[DeviceType.values().length];
        try {
            is[DeviceType.RING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceType.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceType.TAB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceType.WATCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceType.BUDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceType.VR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = is;
    }
}
