/*
 * Holds the parameters of one handover: a service id, an optional target Bluetooth address, an
 * optional JSON text and a connection type. Instances come either from the Builder, which
 * validates and copies the values, or from a Bundle read back under the same four keys that
 * getBundle writes. The Bundle constructor also tries to parse the JSON text into a JSONObject.
 * toString hides the address and JSON unless secure logging is enabled.
 */
package com.samsung.android.mcf.handover;

import android.os.Bundle;

import com.samsung.android.mcf.McfDevice;
import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class McfHandoverData
{
    private static final String KEY_CONNECTION_TYPE = "connectionType";
    private static final String KEY_DEVICE_ADDR = "deviceAddr";
    private static final String KEY_JSON_CONTENTS = "contents";
    private static final String KEY_SERVICE_ID = "serviceID";
    private static final String TAG = "McfHandoverData";
    /**
     * Zero means unset: build rejects it, and the Bundle constructor falls back to it when the key
     * is absent.
     */
    private final int bleSID;
    private final int connectionType;
    /**
     * Not final because parsing may fail; it stays null when the contents are missing, empty or
     * not valid JSON.
     */
    private JSONObject jsonContent;
    private final String jsonString;
    private final String targetDeviceBluetoothAddr;
    
    private McfHandoverData(final int bleSID, final String targetDeviceBluetoothAddr, final String jsonString, final int connectionType) {
        this.bleSID = bleSID;
        this.targetDeviceBluetoothAddr = targetDeviceBluetoothAddr;
        this.jsonString = jsonString;
        this.connectionType = connectionType;
    }
    
    /**
     * The literal keys equal the KEY_ constants, so getBundle followed by this constructor
     * preserves all four fields. Missing keys give 0 for the ints and null for the strings.
     */
    public McfHandoverData(final Bundle bundle) {
        this.bleSID = bundle.getInt("serviceID", 0);
        this.targetDeviceBluetoothAddr = bundle.getString("deviceAddr", (String)null);
        this.jsonString = bundle.getString("contents", (String)null);
        // An empty string skips parsing. On a parse failure jsonString is still kept, so
        // getJsonString returns the raw text while getJsonContent returns null.
        if (this.jsonString != null && this.jsonString.length() > 0) {
            try {
                this.jsonContent = new JSONObject(this.jsonString);
            }
            catch (JSONException ex) {
                DLog.e("McfHandoverData", "getKeyJsonContents ", ex.getMessage());
            }
        }
        this.connectionType = bundle.getInt("connectionType", 0);
    }
    
    public int getBleSID() {
        return this.bleSID;
    }
    
    /**
     * Builds a new Bundle on each call. Null strings are left out rather than stored, and they
     * read back as null through the Bundle constructor, so the round trip is unchanged.
     */
    public Bundle getBundle() {
        final Bundle bundle = new Bundle();
        if (this.jsonString != null) {
            bundle.putString("contents", this.jsonString);
        }
        bundle.putInt("serviceID", this.bleSID);
        if (this.targetDeviceBluetoothAddr != null) {
            bundle.putString("deviceAddr", this.targetDeviceBluetoothAddr);
        }
        bundle.putInt("connectionType", this.connectionType);
        return bundle;
    }
    
    public int getConnectionType() {
        return this.connectionType;
    }
    
    public JSONObject getJsonContent() {
        return this.jsonContent;
    }
    
    public String getJsonString() {
        return this.jsonString;
    }
    
    public String getTargetDeviceBluetoothAddr() {
        return this.targetDeviceBluetoothAddr;
    }
    
    @Override
    public String toString() {
        // Without secure logging only the tail of the address is shown
        String substring;
        if (this.targetDeviceBluetoothAddr != null) {
            if (DLog.PRINT_SECURE_LOG) {
                substring = this.targetDeviceBluetoothAddr;
            }
            else if (this.targetDeviceBluetoothAddr.length() > 16) {
                substring = "($m)" + this.targetDeviceBluetoothAddr.substring(12, 17);
            }
            else {
                substring = null;
            }
        }
        else {
            substring = null;
        }
        String s = null;
        // The JSON text is printed only with secure logging; otherwise the json field is left out
        // of the string.
        if (DLog.PRINT_SECURE_LOG) {
            final String jsonString = this.jsonString;
            s = null;
            if (jsonString != null) {
                s = this.jsonString;
            }
        }
        return "McfAdvertiseData{bleSID=0x" + Integer.toHexString(this.bleSID) + ((substring != null) ? (", targetAddr='" + substring + '\'') : "") + ((s != null) ? (", json='" + s + '\'') : "") + ", connectionType=" + this.connectionType + '}';
    }
    
    public static final class Builder
    {
        private int bleSID;
        private int connectionType;
        private String jsonString;
        private String targetDeviceBluetoothAddr;
        
        /**
         * A builder that never sets a connection type produces ConnectionType.NONE's value.
         */
        public Builder() {
            this.connectionType = ConnectionType.NONE.getValue();
        }
        
        /**
         * Stores the raw int without checking it against ConnectionType; the enum overload below
         * converts through getValue.
         */
        public Builder setConnectionType(final int connectionType) {
            this.connectionType = connectionType;
            return this;
        }
        
        public Builder setConnectionType(final ConnectionType connectionType) {
            this.connectionType = connectionType.getValue();
            return this;
        }
        
        public McfHandoverData build() {
            // Zero means setHandoverData was never called or produced zero; address and JSON are
            // optional and may stay null.
            if (this.bleSID == 0) {
                throw new IllegalArgumentException("setAdvertiseData is requirement");
            }
            return new McfHandoverData(this.bleSID, this.targetDeviceBluetoothAddr, this.jsonString, this.connectionType);
        }
        
        /**
         * Stores the value returned by Utils.getBleServiceId, not the argument itself, so
         * getBleSID can differ from the serviceId passed here.
         */
        public Builder setHandoverData(final int serviceId) {
            this.bleSID = Utils.getBleServiceId(serviceId, true, false);
            return this;
        }
        
        public Builder setJsonContent(final JSONObject jsonObject) {
            if (jsonObject == null) {
                throw new IllegalArgumentException("wrong json data");
            }
            // Only the string is captured, at call time, so later changes to the JSONObject do not
            // affect the built data.
            this.jsonString = jsonObject.toString();
            return this;
        }
        
        /**
         * Both a null device and a device without an address are rejected, so a target address
         * that is set is never null.
         */
        public Builder setTargetDevice(final McfDevice mcfDevice) {
            if (mcfDevice == null || mcfDevice.getBluetoothAddress() == null) {
                throw new IllegalArgumentException("target device address is null");
            }
            this.targetDeviceBluetoothAddr = mcfDevice.getBluetoothAddress();
            return this;
        }
    }
}
