/*
 * Holds the settings for one UWB ranging request and carries them across a Bundle. Callers
 * assemble a value through the nested Builder. Its build() checks the required fields and fills in
 * a retry count, then the private constructor copies every field. getBundle() flattens the value
 * into string keys, turning byte-array payloads into hex strings, and the Bundle constructor reads
 * those same keys back, so both sides must keep the key set and value forms in step. The Bundle
 * path applies no checks, so a value read that way may carry fields that build() would refuse.
 */
package com.samsung.android.mcf.ranging;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;

import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.common.Utils;

import java.util.ArrayList;

public class McfUWBRangingConfig {
    // @deprecated - Use ANTENNA_PAIR_SELECTION_AOA_PORTRAIT
    @Deprecated
    public static final int ANTENNA_PAIR_SELECTION_FOR_RANGING = 0;
    /**
     * The only antenna selection still honoured; the Builder default and the Bundle-read default
     * both use this value.
     */
    public static final int ANTENNA_PAIR_SELECTION_AOA_PORTRAIT = 1;
    @Deprecated
    public static final int ANTENNA_PAIR_SELECTION_AOA_LANDSCAPE = 2;
    public static final int ANTENNA_PAIR_SELECTION_INVALID = -1;

    /**
     * Auth type values; setAuthType stores any int without checking it against these.
     */
    public static final int AUTH_TYPE_NONE = 0;
    public static final int AUTH_TYPE_CONTACT = 1;
    public static final int AUTH_TYPE_APP = 3;

    public static final int DEVICE_TYPE_CONTROLEE = 0;
    public static final int DEVICE_TYPE_CONTROLLER = 1;

    public static final int DEVICE_ROLE_RESPONDER = 0;
    public static final int DEVICE_ROLE_INITIATOR = 1;

    public static final int DATA_ENCRYPTION_TYPE_MCF = 0;
    public static final int DATA_ENCRYPTION_TYPE_SMARTTHINGS = 1;

    /**
     * Builder default for rangingInterval; build() accepts intervals from MIN_RANGING_INTERVAL to
     * MAX_RANGING_INTERVAL inclusive.
     */
    public static final int DEFAULT_RANGING_INTERVAL = 1000; // 1 second
    public static final int MIN_RANGING_INTERVAL = 100; // 100ms
    public static final int MAX_RANGING_INTERVAL = 30000; // 30s

    /**
     * Bundle keys shared by getBundle() and the Bundle constructor; renaming one side alone makes
     * that field fall back to its read default.
     */
    private static final String KEY_SERVICE_ID = "serviceID";
    private static final String KEY_ANTENNA_PAIR_SELECTION = "antennaPairSelection";
    private static final String KEY_RANGING_AUTH_TYPE = "rangingAuth";
    private static final String KEY_RANGING_AUTH_PAYLOAD = "rangingAuthPayload";
    private static final String KEY_SUBSCRIBERS_RANGING = "subDevRanging";
    private static final String KEY_SCREEN_OFF_SCAN = "screenOffScan";
    private static final String KEY_RANGING_TARGET = "rangingTarget";
    private static final String KEY_ENABLE_DUAL_AOA = "enableDualAoa";
    private static final String KEY_RANGING_INTERVAL = "rangingInterval";
    private static final String KEY_MAX_RR_RETRY = "maxRrRetry";
    /**
     * Key under which dataEncryptionType is stored.
     */
    private static final String KEY_RANGING_ENCRYPT_TYPE = "useAppEncrypt";
    private static final String KEY_DEVICE_ROLE = "deviceRole";
    private static final String KEY_DEVICE_TYPE = "deviceType";

    private final int bleSID;
    private final int antennaPairSelection;
    private final int authType;
    /**
     * Not final because the Bundle constructor assigns it only when payload strings are present,
     * leaving it null otherwise.
     */
    private ArrayList<byte[]> authPayloads;
    private final boolean needToReportSubscribersRanging;
    private final boolean needScreenOffRanging;
    /**
     * Bluetooth address strings of the devices to range with; null when no target setter was
     * called.
     */
    private final ArrayList<String> targetDevices;
    private final boolean enableDualAoa;
    private final int rangingInterval;
    private final int maxRrRetry;
    private final int dataEncryptionType;
    private final int deviceRole;
    private final int deviceType;

    private McfUWBRangingConfig(int bleSID, int antennaPairSelection, int authType, ArrayList<byte[]> authPayloads,
                                boolean needToReportSubscribersRanging,
                                boolean needScreenOffRanging, ArrayList<String> targetDevices,
                                boolean enableDualAoa, int rangingInterval, int maxRrRetry,
                                int dataEncryptionType, int deviceRole, int deviceType) {
        // Fields are stored as given, so authPayloads is the same list object the caller passed to
        // setAuthPayloads, and later changes to that list show through.
        this.bleSID = bleSID;
        this.antennaPairSelection = antennaPairSelection;
        this.authType = authType;
        this.authPayloads = authPayloads;
        this.needToReportSubscribersRanging = needToReportSubscribersRanging;
        this.needScreenOffRanging = needScreenOffRanging;
        this.targetDevices = targetDevices;
        this.enableDualAoa = enableDualAoa;
        this.rangingInterval = rangingInterval;
        this.maxRrRetry = maxRrRetry;
        this.dataEncryptionType = dataEncryptionType;
        this.deviceRole = deviceRole;
        this.deviceType = deviceType;
    }

    public McfUWBRangingConfig(Bundle bundle) {
        // Missing keys fall back to defaults that differ from the Builder's: the interval and
        // retry count read as 0, subscriber reporting reads as false, and role and type read as
        // -1.
        this.bleSID = bundle.getInt(KEY_SERVICE_ID, 0);
        this.antennaPairSelection = bundle.getInt(KEY_ANTENNA_PAIR_SELECTION,
            McfUWBRangingConfig.ANTENNA_PAIR_SELECTION_AOA_PORTRAIT);
        this.authType = bundle.getInt(KEY_RANGING_AUTH_TYPE, 0);
        ArrayList<String> authPayloads = bundle.getStringArrayList(KEY_RANGING_AUTH_PAYLOAD);
        // An absent or empty list leaves authPayloads null, so an empty payload list comes back as
        // null after a round trip.
        if (authPayloads != null && !authPayloads.isEmpty()) {
            this.authPayloads = new ArrayList();
            for (String payload : authPayloads) {
                // Each string goes through Utils.hexStringToByteArray, matching the
                // Utils.byteArrayToHexString call in getBundle.
                this.authPayloads.add(Utils.hexStringToByteArray(payload));
            }
        }
        this.needToReportSubscribersRanging = bundle.getBoolean(KEY_SUBSCRIBERS_RANGING,
            false);
        this.needScreenOffRanging = bundle.getBoolean(KEY_SCREEN_OFF_SCAN, false);
        // Null when the key is absent; getBundle omits this key for null or empty lists, so both
        // come back as null.
        this.targetDevices = bundle.getStringArrayList(KEY_RANGING_TARGET);
        this.enableDualAoa = bundle.getBoolean(KEY_ENABLE_DUAL_AOA, false);
        this.rangingInterval = bundle.getInt(KEY_RANGING_INTERVAL, 0);
        this.maxRrRetry = bundle.getInt(KEY_MAX_RR_RETRY, 0);
        this.dataEncryptionType = bundle.getInt(KEY_RANGING_ENCRYPT_TYPE, 0);
        this.deviceRole = bundle.getInt(KEY_DEVICE_ROLE, -1);
        this.deviceType = bundle.getInt(KEY_DEVICE_TYPE, -1);
    }

    // @deprecated - Use ANTENNA_PAIR_SELECTION_AOA_PORTRAIT
    @Deprecated
    public int getAntennaPairSelection() {
    // @deprecated - Will return ANTENNA_PAIR_SELECTION_AOA_PORTRAIT
        return ANTENNA_PAIR_SELECTION_AOA_PORTRAIT;
    }

    public ArrayList<byte[]> getAuthPayloads() {
        // Returns the stored list itself, so callers that change it change this config's payloads.
        return this.authPayloads;
    }

    public int getAuthType() {
        return this.authType;
    }

    public int getBleSID() {
        return this.bleSID;
    }

    /**
     * Builds a fresh Bundle on each call; antennaPairSelection is written as stored, even though
     * getAntennaPairSelection always reports portrait.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SERVICE_ID, bleSID);
        bundle.putInt(KEY_ANTENNA_PAIR_SELECTION, antennaPairSelection);
        bundle.putInt(KEY_RANGING_AUTH_TYPE, authType);
        // Payloads are written only when present, as hex strings in a string list, the form the
        // Bundle constructor reads back.
        if (authPayloads != null && !authPayloads.isEmpty()) {
            ArrayList<String> payloads = new ArrayList();
            for (byte[] payload : authPayloads) {
                payloads.add(Utils.byteArrayToHexString(payload));
            }
            bundle.putStringArrayList(KEY_RANGING_AUTH_PAYLOAD, payloads);
        }
        bundle.putBoolean(KEY_SUBSCRIBERS_RANGING, needToReportSubscribersRanging);
        bundle.putBoolean(KEY_SCREEN_OFF_SCAN, needScreenOffRanging);
        // Skipped for null or empty lists, so a reader finds no key and gets null.
        if (targetDevices != null && !targetDevices.isEmpty()) {
            bundle.putStringArrayList(KEY_RANGING_TARGET, targetDevices);
        }
        bundle.putBoolean(KEY_ENABLE_DUAL_AOA, enableDualAoa);
        bundle.putInt(KEY_RANGING_INTERVAL, rangingInterval);
        bundle.putInt(KEY_MAX_RR_RETRY, maxRrRetry);
        bundle.putInt(KEY_RANGING_ENCRYPT_TYPE, dataEncryptionType);
        bundle.putInt(KEY_DEVICE_ROLE, deviceRole);
        bundle.putInt(KEY_DEVICE_TYPE, deviceType);
        return bundle;
    }

    public int getDataEncryption() {
        return this.dataEncryptionType;
    }

    public int getDeviceRole() {
        return deviceRole;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getMaxRrRetry() {
        return this.maxRrRetry;
    }

    public int getRangingInterval() {
        return this.rangingInterval;
    }

    public ArrayList<String> getTargetDevices() {
        // Returns the internal list, as getAuthPayloads does.
        return targetDevices;
    }

    public boolean isEnabledDualAoa() {
        return this.enableDualAoa;
    }

    public boolean isNeedScreenOffRanging() {
        return this.needScreenOffRanging;
    }

    public boolean isNeedToReportSubscribersRanging() {
        return this.needToReportSubscribersRanging;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // bleSID is printed in hex; the two lists appear only as their sizes, 0 when null, so
        // payload bytes and addresses never reach the string.
        sb.append("McfUWBRangingData{").append("bleSID=0x").append(Integer.toHexString(bleSID));
        sb.append(", antennaPairSelection=").append(antennaPairSelection);
        sb.append(", authType=").append(authType);
        sb.append(", authPayloads=").append(authPayloads == null ? 0 : authPayloads.size());
        sb.append(", needSubscribersRanging=").append(needToReportSubscribersRanging);
        sb.append(", needScreenOffRanging=").append(needScreenOffRanging);
        sb.append(", targetDevices=").append(targetDevices == null ? 0 : targetDevices.size());
        sb.append(", enableDualAoa=").append(enableDualAoa);
        sb.append(", rangingInterval=").append(rangingInterval);
        sb.append(", maxRrRetry=").append(maxRrRetry);
        sb.append(", dataEncryptionType=").append(dataEncryptionType);
        sb.append(", deviceRole=").append(deviceRole);
        sb.append(", deviceType=").append(deviceType).append("}");
        return sb.toString();
    }

    /**
     * Collects settings with defaults: a 1000 ms interval, subscriber reporting on, portrait
     * antenna, and role and type set to -1 to mean unset. build() needs setRangingAppId,
     * setDeviceRole and setDeviceType to have been called.
     */
    public static final class Builder {
        private int bleSID = 0;
        private int antennaPairSelection = 1;
        private int authType = 0;
        private ArrayList<byte[]> authPayloads = null;
        private boolean needToReportSubscribersRanging = true;
        private boolean needScreenOffRanging = false;
        private ArrayList<String> targetDevices = null;
        private boolean enableDualAoa = false;
        private int rangingInterval = 1000;
        private int maxRrRetry = 0;
        private int dataEncryptionType = 0;
        private int deviceRole = -1;
        private int deviceType = -1;

        /**
         * Checks run in this order and throw IllegalArgumentException on the first failure.
         */
        public McfUWBRangingConfig build() {
            // bleSID is set only by setRangingAppId; if that was never called, it is still 0 and
            // build fails here.
            if (bleSID == 0) {
                throw new IllegalArgumentException("setRangingData is Requirement");
            }
            // This range check comes before the division below, which keeps the divisor at least
            // 100 and never zero.
            if (rangingInterval < MIN_RANGING_INTERVAL || rangingInterval > MAX_RANGING_INTERVAL) {
                throw new IllegalArgumentException("Ranging Interval value should be between "
                    + MIN_RANGING_INTERVAL + " and " + MAX_RANGING_INTERVAL + ".");
            }
            // An unset retry count is derived so that retries times interval comes to about 120000
            // ms. The default 1000 ms gives 120, 100 ms gives 1200, 30000 ms gives 4, and 7000 ms
            // gives 17 by integer division. The result is written back to the Builder, so a later
            // build() with a different interval reuses it.
            if (maxRrRetry == 0) {
                maxRrRetry = 120000 / rangingInterval;
            }
            if (deviceRole == -1) {
                throw new IllegalArgumentException("setDeviceRole is Requirement");
            }
            if (deviceType == -1) {
                throw new IllegalArgumentException("setDeviceType is Requirement");
            }
            return new McfUWBRangingConfig(bleSID, antennaPairSelection, authType, authPayloads,
                needToReportSubscribersRanging, needScreenOffRanging, targetDevices,
                enableDualAoa, rangingInterval, maxRrRetry, dataEncryptionType,
                deviceRole, deviceType);
        }

        // @deprecated - Use ANTENNA_PAIR_SELECTION_AOA_PORTRAIT
        @Deprecated
        public Builder setAntennaPairSelection(int antenna) {
            // Values 0 to 2 pass and anything else throws, but the stored selection is portrait
            // whatever was passed.
            if (antenna < 0 || antenna > 2) {
                throw new IllegalArgumentException("Invalid antennaPairSelection");
            }
            // @deprecated - Will always use ANTENNA_PAIR_SELECTION_AOA_PORTRAIT
            antennaPairSelection = ANTENNA_PAIR_SELECTION_AOA_PORTRAIT;
            return this;
        }

        public Builder setAuthPayloads(ArrayList<byte[]> payloads) {
            // Rejects an empty list, so authPayloads is either null or non-empty.
            if (payloads.isEmpty()) {
                throw new IllegalArgumentException("authPayloads is empty");
            }
            // The caller's list object is kept, not copied.
            authPayloads = payloads;
            return this;
        }

        public Builder setAuthType(int type) {
            authType = type;
            return this;
        }

        public Builder setDataEncryption(int type) {
            // Only the two DATA_ENCRYPTION_TYPE values are accepted; any other throws and leaves
            // the earlier value in place.
            if (type == DATA_ENCRYPTION_TYPE_MCF
                || type == DATA_ENCRYPTION_TYPE_SMARTTHINGS) {
                dataEncryptionType = type;
                return this;
            }
            throw new IllegalArgumentException("dataEncryptionType is wrong");
        }

        public Builder setDeviceRole(int deviceRole) {
            // Accepting only 0 or 1 here keeps -1 as the unset marker that build() tests for.
            if (deviceRole == DEVICE_ROLE_RESPONDER || deviceRole == DEVICE_ROLE_INITIATOR) {
                this.deviceRole = deviceRole;
                return this;
            } else {
                throw new IllegalArgumentException("Invalid deviceRole : " + deviceRole);
            }
        }

        public Builder setDeviceType(int deviceType) {
            // Same rule as setDeviceRole: only the two DEVICE_TYPE values, so -1 still means
            // unset.
            if (deviceType == DEVICE_TYPE_CONTROLEE || deviceType == DEVICE_TYPE_CONTROLLER) {
                this.deviceType = deviceType;
                return this;
            } else {
                throw new IllegalArgumentException("Invalid deviceType : " + deviceType);
            }
        }

        public Builder setEnableDualAoa(boolean enable) {
            this.enableDualAoa = enable;
            return this;
        }

        public Builder setMaxRrRetry(int maxRrRetry) {
            // Zero and negatives are refused because build() treats 0 as unset and would replace
            // it with the derived count.
            if (maxRrRetry <= 0) {
                throw new IllegalArgumentException("maxRrRetry must be greater than 0");
            }
            this.maxRrRetry = maxRrRetry;
            return this;
        }

        public Builder setRangingAppId(int appId) {
            // The stored value comes from Utils.getBleServiceId; build() rejects it if it is 0.
            bleSID = Utils.getBleServiceId(appId, true, false);
            return this;
        }

        public Builder setRangingInterval(int ms) {
            // Not checked here; build() does the range check, so 50 is accepted now and throws
            // later.
            rangingInterval = ms;
            return this;
        }

        public Builder setReportSubscribersRanging(boolean need) {
            // The Builder default is true, while a Bundle without this key reads as false.
            needToReportSubscribersRanging = need;
            return this;
        }

        public Builder setScreenOffScan(boolean need) {
            needScreenOffRanging = need;
            return this;
        }

        public Builder setTargetBluetoothDevice(ArrayList<BluetoothDevice> bluetoothDevices) {
            if (bluetoothDevices.isEmpty()) {
                throw new IllegalArgumentException("bluetoothDevices is empty");
            }
            // Builds a new list of addresses, replacing any list from either target setter, so the
            // last call wins.
            targetDevices = new ArrayList();
            for (BluetoothDevice device : bluetoothDevices) {
                targetDevices.add(device.getAddress());
            }
            return this;
        }

        public Builder setTargetMcfDevice(ArrayList<McfDevice> mcfDevices) {
            if (mcfDevices.isEmpty()) {
                throw new IllegalArgumentException("mcfDevices is empty");
            }
            targetDevices = new ArrayList();
            for (McfDevice device : mcfDevices) {
                // Works like the Bluetooth variant but takes each address from
                // McfDevice.getBluetoothAddress().
                targetDevices.add(device.getBluetoothAddress());
            }
            return this;
        }
    }
}
