/*
 * Builds lookup tables from enum ordinal to a small case number, one table per enum, for switches
 * on DeviceType, PresenceType, LocationType and AlertType. Each table is sized to the enum's
 * values() count at run time and filled once in the static initializer. Constants left unassigned
 * stay 0, which matches none of the numbered cases.
 */
package app.devices;

import app.device.ui.AlertType;

import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.PresenceType;

public abstract class EnumSwitchMaps {

    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType;
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$location$LocationType;
    public static final int[] $SwitchMap$deviceui$AlertType;

    static {
        // Example: if PHONE has ordinal 0 and TAB ordinal 1, the table reads [1, 2, 0, ...], and
        // every other DeviceType maps to 0.
        int[] is = new int[DeviceType.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time throws
        // a NoSuchFieldError that is swallowed. Only that entry stays unset and the rest of the
        // table is still filled.
        try {
            is[DeviceType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceType.TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = is;
        // Only ONLINE is numbered, so every other presence maps to 0.
        int[] is1 = new int[PresenceType.values().length];
        try {
            is1[PresenceType.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType = is1;
        // NODE maps to 1 and SATELLITE to 2; every other location type stays 0.
        int[] is2 = new int[LocationType.values().length];
        try {
            is2[LocationType.NODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[LocationType.SATELLITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$location$LocationType = is2;
        // The device list's alert grid item (DeviceListAdapter): 1 ring, 2-3 vibrate, 4-5 blink.
        int[] is3 = new int[AlertType.values().length];
        try {
            is3[AlertType.RING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[AlertType.VIBRATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is3[AlertType.FIT_VIBRATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is3[AlertType.BLINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is3[AlertType.SPEN_BLINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$deviceui$AlertType = is3;
    }
}
