/*
 * Holds BLE scan parameters: mode, RSSI threshold, timeout, PHY, and the scan interval and window.
 * A range-checked Builder creates these settings, and they can also be rebuilt from a Bundle or a
 * JSON string. getBundle and the Bundle constructor share the same keys, so a Bundle carries every
 * field across a round trip. The JSON form keeps only mode, RSSI and PHY.
 */
package com.samsung.android.mcf.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanSettings;
import android.os.Bundle;

import com.samsung.android.mcf.common.DLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class BleScanSettings {
    public static final int SCAN_MODE_FMM = 1;
    public static final int SCAN_MODE_LOW_LATENCY = 3;
    public static final int SCAN_MODE_LOW_POWER = 0;

    public static final int SCAN_MODE_BALANCED = 2;

    /**
     * The Bundle and JSON forms share these keys, so renaming one breaks reading back settings
     * written under the old name.
     */
    private static final String KEY_BLE_SCAN_MODE = "ble_ScanMode";
    private static final String KEY_BLE_SCAN_RSSI = "ble_ScanRssi";
    private static final String KEY_PHY = "phy";
    private static final String KEY_SCAN_INTERVAL = "scanInterval";
    private static final String KEY_SCAN_WINDOW = "scanWindow";
    private static final String KEY_TIMEOUT = "timeout";
    /**
     * Builder.setScanFilterRssiThreshold accepts only values from RSSI_MIN to RSSI_MAX, inclusive.
     */
    public static final int RSSI_MAX = 20;
    public static final int RSSI_MIN = -128;
    private static final String TAG = "BleScanSettings";
    /**
     * A timeout of 0 means no timeout, and build rejects it for any mode above low power.
     */
    public static final int INFINITE_TIMEOUT = 0;
    public static final int DEFAULT_TIMEOUT = 30000;
    public static final int MAX_TIMEOUT = 3600000;
    private int mScanMode;
    private int mScanInterval;
    private int mScanWindow;
    private final int mScanFilterRssiValue;
    private final int mTimeout;
    private final int mPhy;

    /**
     * Only the Builder uses this constructor, so interval and window stay 0 for settings it
     * creates.
     */
    private BleScanSettings(int scanMode, int scanFilterRssiValue, int timeout, int phy) {
        mScanMode = scanMode;
        mScanFilterRssiValue = scanFilterRssiValue;
        mTimeout = timeout;
        mPhy = phy;
    }

    /**
     * Skips Builder validation. A missing key falls back to low power, RSSI -128, a 30000 ms
     * timeout, PHY 0, and interval and window 0.
     */
    public BleScanSettings(Bundle scanSetting) {
        mScanMode = scanSetting.getInt(KEY_BLE_SCAN_MODE, 0);
        mScanFilterRssiValue = scanSetting.getInt(KEY_BLE_SCAN_RSSI, -128);
        mTimeout = scanSetting.getInt(KEY_TIMEOUT, DEFAULT_TIMEOUT);
        mPhy = scanSetting.getInt(KEY_PHY, 0);
        mScanInterval = scanSetting.getInt(KEY_SCAN_INTERVAL, 0);
        mScanWindow = scanSetting.getInt(KEY_SCAN_WINDOW, 0);
    }

    /**
     * Both mode and RSSI keys are required, and a missing one throws JSONException. That error,
     * and any IllegalArgumentException from the builder checks, is logged and turns into a null
     * return. The timeout is always set to 0 here, so build's mode-versus-timeout rule still
     * applies.
     */
    public static BleScanSettings fromJsonString(String jsonstring) {
        try {
            BleScanSettings.Builder builder = new BleScanSettings.Builder();
            JSONObject builderJson = new JSONObject(jsonstring);
            int mode = builderJson.getInt(KEY_BLE_SCAN_MODE);
            int rssi = builderJson.getInt(KEY_BLE_SCAN_RSSI);
            int phy = 0;
            if (builderJson.has(KEY_PHY)) {
                phy = builderJson.getInt(KEY_PHY);
            }

            builder.setScanMode(mode).setScanFilterRssiThreshold(rssi).setTimeout(0);
            // A PHY of 0 stays at the Builder default, because setPhy would reject it.
            if (phy != 0) {
                builder.setPhy(phy);
            }
            return builder.build();
        } catch (JSONException | IllegalArgumentException e) {
            DLog.e(TAG, "BleScanSettings - ", e.getMessage());
        }
        return null;
    }

    /**
     * Writes into the caller's Bundle and overwrites any existing values under these keys. When
     * the Bundle is null, it writes into a new one. The result can be passed to the Bundle
     * constructor to get the same field values back.
     */
    public Bundle getBundle(Bundle additional) {
        if (additional == null) {
            additional = new Bundle();
        }
        additional.putInt(KEY_BLE_SCAN_MODE, mScanMode);
        additional.putInt(KEY_BLE_SCAN_RSSI, mScanFilterRssiValue);
        additional.putInt(KEY_TIMEOUT, mTimeout);
        additional.putInt(KEY_PHY, mPhy);
        additional.putInt(KEY_SCAN_INTERVAL, mScanInterval);
        additional.putInt(KEY_SCAN_WINDOW, mScanWindow);
        return additional;
    }

    public int getPhy() {
        return mPhy;
    }

    public int getScanFilterRssiValue() {
        return mScanFilterRssiValue;
    }

    public int getScanInterval() {
        return mScanInterval;
    }

    public int getScanMode() {
        return mScanMode;
    }

    public int getScanWindow() {
        return mScanWindow;
    }

    public int getTimeout() {
        return mTimeout;
    }

    /**
     * Unlike Builder.setScanMode, this setter does no range check.
     */
    public void setScanMode(int scanMode) {
        mScanMode = scanMode;
    }

    /**
     * Leaves out timeout, interval and window, so fromJsonString can restore only mode, RSSI and
     * PHY. Returns null if a JSONException occurs.
     */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_BLE_SCAN_MODE, mScanMode);
            json.put(KEY_BLE_SCAN_RSSI, mScanFilterRssiValue);
            json.put(KEY_PHY, mPhy);
            return json.toString();
        } catch (JSONException e) {
            DLog.e(TAG, "toJsonObject : ", e.getMessage());
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BleScanSettings");
        sb.append("{mode=");
        sb.append(mScanMode);
        sb.append(", rssi=");
        sb.append(mScanFilterRssiValue);
        sb.append(", timeout=");
        sb.append(mTimeout);
        sb.append(", phy =");
        sb.append(mPhy);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Defaults are low-power mode, the minimum RSSI, a 30000 ms timeout and PHY 0. Each setter
     * throws at once on an out-of-range value, and build checks how mode and timeout combine.
     */
    public static final class Builder {
        private int mScanMode = SCAN_MODE_LOW_POWER;
        private int mScanFilterRssiValue = RSSI_MIN;
        private int mTimeout = DEFAULT_TIMEOUT;
        private int mPhy;

        public BleScanSettings build() {
            // Any mode above low power needs a finite timeout. For example, mode 2 with timeout 0
            // throws, while mode 0 with timeout 0 builds.
            if (mScanMode > 0 &&
                    (mTimeout == 0 || mTimeout > MAX_TIMEOUT)) {
                    throw new IllegalArgumentException("scanMode is too strong to perform a long timeout set scan");
            }

            return new BleScanSettings(mScanMode, mScanFilterRssiValue, mTimeout, mPhy);
        }

        public BleScanSettings.Builder setPhy(int phy) {
            // Accepts only the LE 1M, LE Coded and all-supported constants, and anything else
            // throws.
            if (phy == BluetoothDevice.PHY_LE_1M || phy == BluetoothDevice.PHY_LE_CODED ||
                    phy == ScanSettings.PHY_LE_ALL_SUPPORTED) {
                mPhy = phy;
            } else {
                throw new IllegalArgumentException("invalid phy value");
            }
            return this;
        }

        public BleScanSettings.Builder setScanFilterRssiThreshold(int rssiThreshold) {
            // For example, -128 and 20 are accepted, while -129 or 21 throws.
            if (rssiThreshold < RSSI_MIN || rssiThreshold > RSSI_MAX) {
                throw new IllegalArgumentException("parameter is out of range of spec, rssi: " + rssiThreshold);
            }
            mScanFilterRssiValue = rssiThreshold;
            return this;
        }

        public BleScanSettings.Builder setScanMode(int scanModeIn) {
            if (scanModeIn < SCAN_MODE_LOW_POWER || scanModeIn > SCAN_MODE_LOW_LATENCY) {
                throw new IllegalArgumentException("parameter is out of range of spec, scanMode: " + scanModeIn);
            }
            mScanMode = scanModeIn;
            return this;
        }

        public BleScanSettings.Builder setTimeout(int timeout) {
            // Accepts 0 (no timeout) up to 3600000 ms, inclusive.
            if (timeout < INFINITE_TIMEOUT || timeout > MAX_TIMEOUT) {
                throw new IllegalArgumentException("timeout is out of range");
            }
            mTimeout = timeout;
            return this;
        }
    }
}
