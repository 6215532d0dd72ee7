/*
 * Builds two ordinal-indexed int tables, one for DeviceType and one for DeviceSubType, and gives
 * each listed constant a fixed case number starting at 1. Constants that are not listed keep 0.
 * Each assignment sits in its own try block, so a constant absent at run time, which raises
 * NoSuchFieldError, only leaves its own slot at 0.
 */
package app.permission;

import com.samsung.android.app.find.core.model.type.DeviceSubType;
import com.samsung.android.app.find.core.model.type.DeviceType;

public abstract class DeviceTypeSwitchMaps {

    /**
     * Maps PHONE, WATCH, BUDS, PC, SPEN, TAB, FIT, RING, VR and AR to 1 through 10, in that order.
     */
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;
    /**
     * Maps CANAL, CANAL2, CANAL3, CANAL4 and TWS_3RD_PARTY to 1 through 5.
     */
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceSubType;

    static {
        // The array is sized by the enum's full constant count, so constants without an entry here
        // read as 0 rather than falling out of range.
        int[] nArray = new int[DeviceType.values().length];
        try {
            nArray[DeviceType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[DeviceType.WATCH.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[DeviceType.BUDS.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[DeviceType.PC.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[DeviceType.SPEN.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[DeviceType.TAB.ordinal()] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[DeviceType.FIT.ordinal()] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[DeviceType.RING.ordinal()] = 8;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[DeviceType.VR.ordinal()] = 9;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[DeviceType.AR.ordinal()] = 10;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        // The table is published only after all its slots are filled.
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = nArray;
        int[] nArray2 = new int[DeviceSubType.values().length];
        try {
            nArray2[DeviceSubType.CANAL.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray2[DeviceSubType.CANAL2.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray2[DeviceSubType.CANAL3.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray2[DeviceSubType.CANAL4.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray2[DeviceSubType.TWS_3RD_PARTY.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceSubType = nArray2;
    }
}
