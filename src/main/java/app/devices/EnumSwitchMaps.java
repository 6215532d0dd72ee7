package app.devices;

import app.model.DeviceAction;

import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.PresenceType;

public abstract class EnumSwitchMaps {

    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType;
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$location$LocationType;
    public static final int[] $SwitchMap$app$model$DeviceAction;

    static {
        // Each table is indexed by enum ordinal; an entry left at 0 means no mapped case, so
        // switches fall to their default.
        int[] is = new int[DeviceType.values().length];
        // NoSuchFieldError is caught so a constant missing from the enum at run time leaves its
        // entry at 0 instead of failing class loading.
        try {
            is[DeviceType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeviceType.TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = is;
        int[] is1 = new int[PresenceType.values().length];
        try {
            is1[PresenceType.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType = is1;
        int[] is2 = new int[LocationType.values().length];
        try {
            is2[LocationType.NODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[LocationType.SATELLITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$location$LocationType = is2;
        // These entries use fixed indices 0 to 4 rather than ordinals, so the array must have at
        // least five slots or the assignment throws ArrayIndexOutOfBoundsException, which the
        // catch does not handle.
        int[] is3 = new int[DeviceAction.values().length];
        try {
            DeviceAction action = DeviceAction.RING;
            is3[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceAction action = DeviceAction.RING;
            is3[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceAction action = DeviceAction.RING;
            is3[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceAction action = DeviceAction.RING;
            is3[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            DeviceAction action = DeviceAction.RING;
            is3[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$DeviceAction = is3;
    }
}
