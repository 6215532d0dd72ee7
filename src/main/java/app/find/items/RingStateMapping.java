/*
 * Builds the switch table for RingState: READY maps to 1, RINGING to 2, CONNECT_ERROR to 3, and
 * any other constant to 0. Each entry sits in its own try, so a constant absent at run time only
 * leaves its slot at 0.
 */
package app.find.items;

import com.samsung.android.app.find.core.model.device.RingState;

import ringstatus.RingStatus;

public abstract class RingStateMapping {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$device$RingState;

    static {
        int[] ringStateMap = new int[RingState.values().length];
        try {
            ringStateMap[RingState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ringStateMap[RingState.RINGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ringStateMap[RingState.CONNECT_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$device$RingState = ringStateMap;
        // Tables for the other enums are built but never stored
        int[] actionMap = new int[RingActionType.values().length];
        try {
            actionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RingActionType ring = RingActionType.RING;
            actionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] statusMap = new int[RingStatus.values().length];
        try {
            statusMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[3] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
