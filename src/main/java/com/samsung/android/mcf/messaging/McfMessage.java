/*
 * Holds one MCF message: a BLE service ID, a network type, a target given as either a Bluetooth or
 * a BLE address, JSON text, and a flag asking for a response. Builder checks these fields before
 * creating the message. getBundle writes them under fixed keys, and the BaseBundle constructor or
 * createFrom reads them back, parsing the JSON text into a JSONObject on arrival. toString hides
 * the addresses and the content unless the ro.product_ship property is false.
 */
package com.samsung.android.mcf.messaging;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.SemSystemProperties;

import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class McfMessage {
    private static final String KEY_DEVICE_ADDR = "deviceAddr";
    private static final String KEY_DEVICE_BLE_ADDR = "deviceBleAddr";
    private static final String KEY_JSON_CONTENTS = "contents";
    private static final String KEY_MESSAGE_NET = "messageNet";
    private static final String KEY_NEED_RESPONSE = "needResponse";
    private static final String KEY_SERVICE_ID = "serviceID";
    public static final int NET_TYPE_BLE = 0;
    private static final String TAG = "McfMessage";
    private final int mBleSID;
    /**
     * Set only by the bundle constructor when the JSON text parses; messages made by Builder or by
     * the six-argument constructor leave it null.
     */
    private JSONObject mJsonContent;
    private final String mJsonString;
    private boolean mNeedResponse;
    private final int mNetworkType;
    private final String mTargetBleAddress;
    private final String mTargetBluetoothAddress;

    public static final class Builder {
        private String mJsonString;
        private String mTargetBleAddress;
        private String mTargetBluetoothAddress;
        private boolean mNeedResponse;
        /**
         * Builder always produces network type 0, the value of NET_TYPE_BLE; build passes the
         * literal 0 rather than this field.
         */
        private static final int mNetworkType = 0;
        /**
         * 0 means unset. build rejects a message whose ID is still 0, including the case where
         * Utils.getBleServiceId itself returned 0.
         */
        private int mBleSID = 0;

        /**
         * Same as setMessageId(id, true, false).
         */
        public Builder setMessageId(int id) {
            this.mBleSID = Utils.getBleServiceId(id, true, false);
            return this;
        }

        public Builder setMessageId(int bleId, boolean type, boolean cmd) {
            // Exactly one of type and cmd must be true; (true, true) and (false, false) are
            // rejected before the ID is computed.
            if (type == cmd) {
                throw new IllegalArgumentException("Wrong message ID");
            }
            this.mBleSID = Utils.getBleServiceId(bleId, type, cmd);
            return this;
        }

        public Builder setTargetDevice(McfDevice device) {
            // The two target setters exclude each other: this one fails once a BLE address is set,
            // and also for a null device or a device without a Bluetooth address.
            if (this.mTargetBleAddress == null && device != null && device.getBluetoothAddress() != null) {
                this.mTargetBluetoothAddress = device.getBluetoothAddress();
                return this;
            }
            throw new IllegalArgumentException("Invalid target device");
        }

        public Builder setTargetBleDevice(String bleAddress) {
            // Works like setTargetDevice in reverse: fails if a Bluetooth target is already set or
            // if the address is null.
            if (this.mTargetBluetoothAddress != null || bleAddress == null) {
                throw new IllegalArgumentException("Invalid target BLE address");
            }
            this.mTargetBleAddress = bleAddress;
            return this;
        }

        public Builder setJsonContent(JSONObject jsonObject) {
            if (jsonObject != null) {
                this.mJsonString = jsonObject.toString();
                return this;
            }
            throw new IllegalArgumentException("Invalid JSON content");
        }

        public Builder setNeedResponse(boolean needResponse) {
            this.mNeedResponse = needResponse;
            return this;
        }

        public McfMessage build() {
            // The checks run in this order, so a builder missing everything reports the ID first,
            // then the target, then the JSON content.
            if (this.mBleSID == 0) {
                throw new IllegalArgumentException("ID is not set");
            } else if (this.mTargetBluetoothAddress == null && this.mTargetBleAddress == null) {
                throw new IllegalArgumentException("Target is not set");
            } else if (this.mJsonString != null) {
                return new McfMessage(this.mBleSID, 0, this.mTargetBleAddress, this.mTargetBluetoothAddress, this.mJsonString, this.mNeedResponse);
            } else {
                throw new IllegalArgumentException("JSON content is not set");
            }
        }
    }

    public McfMessage(int bleSID, int netType, String bleAddress, String bluetoothAddress, String jsonObject, boolean response) {
        this.mBleSID = bleSID;
        this.mNetworkType = netType;
        this.mTargetBleAddress = bleAddress;
        this.mTargetBluetoothAddress = bluetoothAddress;
        this.mJsonString = jsonObject;
        this.mNeedResponse = response;
    }

    public Bundle getBundle(Bundle bundle) {
        // Writes into the caller's bundle when one is given, so existing keys stay and keys with
        // the same names are overwritten; a null argument gets a fresh Bundle.
        Bundle result = bundle == null ? new Bundle() : bundle;
        result.putInt(KEY_SERVICE_ID, this.mBleSID);
        if (this.mJsonString != null) {
            result.putString(KEY_JSON_CONTENTS, this.mJsonString);
        }
        if (this.mTargetBluetoothAddress != null) {
            result.putString(KEY_DEVICE_ADDR, this.mTargetBluetoothAddress);
        }
        if (this.mTargetBleAddress != null) {
            result.putString(KEY_DEVICE_BLE_ADDR, this.mTargetBleAddress);
        }
        result.putInt(KEY_MESSAGE_NET, this.mNetworkType);
        result.putBoolean(KEY_NEED_RESPONSE, this.mNeedResponse);
        return result;
    }

    public McfMessage(BaseBundle bundle) {
        // Missing keys fall back to 0, null or false, so a bundle without serviceID yields ID 0.
        this.mBleSID = bundle.getInt(KEY_SERVICE_ID, 0);
        this.mNetworkType = bundle.getInt(KEY_MESSAGE_NET, 0);
        this.mTargetBleAddress = bundle.getString(KEY_DEVICE_BLE_ADDR, (String) null);
        this.mTargetBluetoothAddress = bundle.getString(KEY_DEVICE_ADDR, (String) null);
        this.mJsonString = bundle.getString(KEY_JSON_CONTENTS, (String) null);
        // Absent or empty text is not parsed. Malformed text is logged and leaves getJsonContent
        // returning null, while getJsonString still returns the raw text.
        if (this.mJsonString != null && this.mJsonString.length() > 0) {
            try {
                this.mJsonContent = new JSONObject(this.mJsonString);
            } catch (JSONException e) {
                DLog.e(TAG, "McfMessage ", e.getMessage());
            }
        }
        this.mNeedResponse = bundle.getBoolean(KEY_NEED_RESPONSE, false);
    }

    /**
     * Uses the same keys as getBundle(Bundle) but does not write needResponse, so a message
     * rebuilt from this bundle reads needResponse as false.
     */
    public PersistableBundle getBundle() {
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt(KEY_SERVICE_ID, this.mBleSID);
        if (this.mJsonString != null) {
            bundle.putString(KEY_JSON_CONTENTS, this.mJsonString);
        }
        if (this.mTargetBluetoothAddress != null) {
            bundle.putString(KEY_DEVICE_ADDR, this.mTargetBluetoothAddress);
        }
        if (this.mTargetBleAddress != null) {
            bundle.putString(KEY_DEVICE_BLE_ADDR, this.mTargetBleAddress);
        }
        bundle.putInt(KEY_MESSAGE_NET, this.mNetworkType);
        return bundle;
    }

    public static McfMessage createFrom(PersistableBundle bundle) {
        if (bundle != null) {
            return new McfMessage(bundle);
        }
        return null;
    }

    public int getBleSid() {
        return this.mBleSID;
    }

    public JSONObject getJsonContent() {
        return this.mJsonContent;
    }

    public String getJsonString() {
        return this.mJsonString;
    }

    public int getMessageNetType() {
        return this.mNetworkType;
    }

    public String getTargetDeviceBleAddr() {
        return this.mTargetBleAddress;
    }

    public String getTargetDeviceBluetoothAddr() {
        return this.mTargetBluetoothAddress;
    }

    public boolean needResponse() {
        return this.mNeedResponse;
    }

    @Override
    public String toString() {
        String btAddr = null;
        String bleAddr = null;
        if (this.mTargetBluetoothAddress != null) {
            // The property defaults to true here, so full addresses appear only when
            // ro.product_ship is explicitly false.
            if (!SemSystemProperties.getBoolean("ro.product_ship", true)) {
                btAddr = this.mTargetBluetoothAddress;
            } else if (this.mTargetBluetoothAddress.length() > 16) {
                btAddr = "($m)" + this.mTargetBluetoothAddress.substring(12, 17);
            }
        }
        if (this.mTargetBleAddress != null) {
            if (!SemSystemProperties.getBoolean("ro.product_ship", true)) {
                bleAddr = this.mTargetBleAddress;
            } else if (this.mTargetBleAddress.length() > 16) {
                bleAddr = "($m-ble)" + this.mTargetBleAddress.substring(12, 17);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("McfMessage { i=").append(this.mBleSID).append(", n=").append(this.mNetworkType)
                .append("', bt=").append(btAddr).append("', ble=").append(bleAddr).append('\'');
        // The raw JSON text is printed only when ro.product_ship reads false.
        if (!SemSystemProperties.getBoolean("ro.product_ship", true)) {
            sb.append(", j=").append(this.mJsonString).append('\'');
        }
        sb.append('}');
        return sb.toString();
    }
}
