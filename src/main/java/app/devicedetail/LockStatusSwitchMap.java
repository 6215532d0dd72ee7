/*
 * Builds, when the class loads, two lookup tables for switches: DeviceType maps PHONE to 1, TAB to
 * 2, WATCH to 3 and VR to 4, and LockOperationStatus maps SUCCESS to 1, OFFLINE to 2, FAIL to 3
 * and PENDING to 4. Any constant not listed keeps 0, a number none of the listed constants
 * receives.
 */
package app.devicedetail;

import com.samsung.android.app.find.core.model.device.LockOperationStatus;
import com.samsung.android.app.find.core.model.type.DeviceType;

// ordinal lookup tables used by switch statements over enums
public abstract class LockStatusSwitchMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$device$LockOperationStatus;

    static {
        // The length comes from the enum loaded at run time, so constants added to DeviceType
        // still get a slot, holding 0.
        int[] deviceTypes = new int[DeviceType.values().length];
        // Each assignment sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError that is caught, leaving only that slot 0 while the rest of the table is
        // still filled.
        try {
            deviceTypes[DeviceType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[DeviceType.TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[DeviceType.WATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[DeviceType.VR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = deviceTypes;
        // Built the same way as the device type table, sized by
        // LockOperationStatus.values().length and filled one guarded entry at a time.
        int[] operationStatuses = new int[LockOperationStatus.values().length];
        try {
            operationStatuses[LockOperationStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            operationStatuses[LockOperationStatus.OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            operationStatuses[LockOperationStatus.FAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            operationStatuses[LockOperationStatus.PENDING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$device$LockOperationStatus = operationStatuses;
    }
}
