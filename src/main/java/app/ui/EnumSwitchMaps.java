/*
 * Lookup tables that map enum ordinals to small case numbers for five enums. Each array is sized
 * by values().length, so any constant's ordinal indexes within range. Listed constants get 1, 2 or
 * 3 in the order written, and every other slot stays 0, meaning no case. Each store is guarded
 * separately, so a constant absent from the enum at run time leaves its slot 0 instead of failing
 * class initialization.
 */
package app.ui;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.RingState;
import com.samsung.android.app.find.core.model.geofence.NotificationType;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.PresenceType;

public abstract class EnumSwitchMaps {
    /**
     * final fixes only the array reference; readers index the arrays by ordinal and treat 0 as
     * unmatched.
     */
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$device$ComponentType;
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType;
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$device$RingState;
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$geofence$NotificationType;

    static {
        int[] deviceTypes = new int[DeviceType.values().length];
        try {
            deviceTypes[DeviceType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[DeviceType.TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = deviceTypes;
        int[] componentTypes = new int[ComponentType.values().length];
        try {
            // ComponentType L, R and C map to 1, 2 and 3 in that order.
            componentTypes[ComponentType.L.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            componentTypes[ComponentType.R.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            componentTypes[ComponentType.C.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$device$ComponentType = componentTypes;
        int[] presenceTypes = new int[PresenceType.values().length];
        try {
            presenceTypes[PresenceType.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            presenceTypes[PresenceType.OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType = presenceTypes;
        int[] ringStates = new int[RingState.values().length];
        try {
            // RingState RINGING, READY and PROGRESSING map to 1, 2 and 3; any other ring state
            // reads 0.
            ringStates[RingState.RINGING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ringStates[RingState.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ringStates[RingState.PROGRESSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$device$RingState = ringStates;
        int[] notificationTypes = new int[NotificationType.values().length];
        try {
            // ENTER maps to 1 and EXIT to 2; other notification types read 0.
            notificationTypes[NotificationType.ENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            notificationTypes[NotificationType.EXIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$geofence$NotificationType = notificationTypes;
    }
}
