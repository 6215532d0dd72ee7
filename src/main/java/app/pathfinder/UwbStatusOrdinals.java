/*
 * Builds the table that UwbStatusHandler's status switch indexes by UwbStatusType ordinal. It maps
 * each of the fourteen named constants to a fixed case number from 1 to 14, so the switch does not
 * depend on the enum's declaration order. Each assignment has its own try block: a constant
 * missing at run time raises NoSuchFieldError, which leaves only its slot unset while the other
 * entries still fill in.
 */
package app.pathfinder;

import com.samsung.android.app.find.domain.model.pathfinder.UwbStatusType;

public abstract class UwbStatusOrdinals {
    public static final int[] $SwitchMap$com$samsung$android$app$find$domain$model$pathfinder$UwbStatusType;

    static {
        // Sized to the number of constants present when the class loads. Slots never assigned stay
        // 0, and the handler's switch sends 0 to its default branch.
        int[] iArr = new int[UwbStatusType.values().length];
        try {
            iArr[UwbStatusType.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.Ready.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.SessionOpenNotRanging.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.RetryStartRanging.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.Ranging.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.NotAnswerFromCaster.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.NotSupported.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.NotConfirm.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.BtGattFailed.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.ConnectionFailed.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.InvalidStatus.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.TagLowBattery.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.TagNotSupported.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[UwbStatusType.TagStartRangingFailed.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$samsung$android$app$find$domain$model$pathfinder$UwbStatusType = iArr;
    }
}
