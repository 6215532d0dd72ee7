/*
 * Gives receivers of UWB ranging events an abstract base whose six callbacks all do nothing, so a
 * subclass overrides only what it needs. It mirrors IMcfUWBRangingCallback, except that
 * onDeviceDiscovered takes a McfDevice instead of a PersistableBundle.
 */
package com.samsung.android.mcf.ranging;


import com.samsung.android.mcf.McfDevice;

public abstract class McfUWBRangingCallback {
    public static final int RANGING_ERROR_CANNOT_RECEIVE_CASTER_ANSWER = 1;
    public static final int RANGING_ERROR_CANNOT_RECEIVE_SUBSCRIBER_CONFIG = 5;
    public static final int RANGING_ERROR_CONFIRM_FAILED = 8;
    public static final int RANGING_ERROR_GATT_SEND_FAILED = 7;
    public static final int RANGING_ERROR_INVALID_STATUS = 9;
    public static final int RANGING_ERROR_INVALID_UWB_STATUS = 4;
    public static final int RANGING_ERROR_NOT_CONFIRMED = 3;
    public static final int RANGING_ERROR_UWB_SESSION_SETUP_FAILED = 6;
    public static final int RANGING_ERROR_VERSION_NOT_SUPPORTED = 2;
    public static final int RANGING_STATUS_IN_SESSION = 1;
    public static final int RANGING_STATUS_RANGING = 2;
    public static final int RANGING_STATUS_READY = 0;

    /**
     * Labels only the status values 0 to 2 and keeps the number, so toString(1) gives
     * RANGING_IN_SESSION(1) and toString(7) gives Unknown(7); error codes share the values 1 to 9,
     * so an error code passed here gets a status label.
     */
    public static String toString(int status) {
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    return "Unknown(" + status + ")";
                }
                return "RANGING(" + status + ")";
            }
            return "RANGING_IN_SESSION(" + status + ")";
        }
        return "RANGING_READY(" + status + ")";
    }

    public void onConfirmed(int result, byte[] data) {
    }

    public void onDataReceived(McfUWBRangingData[] rangingData) {
    }

    public void onDeviceDiscovered(McfDevice device) {
    }

    public void onStatusChanged(int status, int reason, String extra) {
    }

    public void onStatusError(int error) {
    }

    public void onUWBParamChanged(String name, byte[] value) {
    }
}
