/*
 * Holds two ordinal-to-case tables that are built once when the class initializes. The DeviceType
 * table numbers PHONE through AR as 1 to 9. The RingState table numbers the three error states 1
 * to 3, READY 4 and RINGING 5. Code that switches on these enums indexes an array with a
 * constant's ordinal and branches on the number it finds. A constant that is not listed reads 0,
 * which sends the switch to its default branch.
 */
package app.obtazo.ui;

import com.samsung.android.app.find.core.model.device.RingState;
import com.samsung.android.app.find.core.model.type.DeviceType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$device$RingState;

    static {
        // The array is sized by the enum's current constant count, so every ordinal is a valid
        // index. Each assignment sits in its own try, so a constant missing at run time leaves
        // only its own slot at 0 and does not stop the class from initializing.
        int[] iArr = new int[DeviceType.values().length];
        try {
            iArr[DeviceType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DeviceType.TAB.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DeviceType.WATCH.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[DeviceType.BUDS.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[DeviceType.SPEN.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[DeviceType.FIT.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[DeviceType.RING.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[DeviceType.VR.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[DeviceType.AR.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        // The table is published only after all its slots are filled.
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = iArr;
        // The RingState table is built the same way, separately from the DeviceType table. For
        // example, RINGING.ordinal() indexes a slot holding 5.
        int[] ringStates = new int[RingState.values().length];
        try {
            ringStates[RingState.FINDING_OPTION_OFF_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            ringStates[RingState.NETWORK_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            ringStates[RingState.DURING_CALL_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            ringStates[RingState.READY.ordinal()] = 4;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            ringStates[RingState.RINGING.ordinal()] = 5;
        } catch (NoSuchFieldError unused14) {
        }
        $SwitchMap$com$samsung$android$app$find$core$model$device$RingState = ringStates;
    }
}
