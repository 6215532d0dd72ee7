/*
 * Holds two lookup tables, indexed by enum ordinal, that turn LocationType and AlertType constants
 * into small case numbers for switches; slots never set stay 0.
 */
package app.devices;

import com.samsung.android.app.find.core.model.location.LocationType;
import app.device.ui.AlertType;

public abstract class DeviceSwitchMaps {

    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$location$LocationType;
    public static final int[] $SwitchMap$devicelist$AlertType;

    static {
        // NODE maps to 1 and SATELLITE to 2; every other LocationType stays 0.
        final int[] array = new int[LocationType.values().length];
        // Each store sits in its own try, so a NoSuchFieldError on one constant leaves the rest of
        // the table filled.
        try {
            array[LocationType.NODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            array[LocationType.SATELLITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$location$LocationType = array;
        // One slot per AlertType constant; the first five slots receive 1 to 5 in order, and the
        // adapter reads them by supportsPlayType.ordinal().
        final int[] array2 = new int[AlertType.values().length];
        try {
            AlertType alertType = AlertType.RING;
            array2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AlertType alertType = AlertType.RING;
            array2[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AlertType alertType = AlertType.RING;
            array2[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AlertType alertType = AlertType.RING;
            array2[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            AlertType alertType = AlertType.RING;
            array2[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$devicelist$AlertType = array2;
    }
}
