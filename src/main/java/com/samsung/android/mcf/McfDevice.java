package com.samsung.android.mcf;

import android.os.PersistableBundle;

import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Utils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a remote device.
 */
public class McfDevice {
    /**
     * A {@code int} constant indicating that a device entity is newly available for connection. The
     * device state invoked together with this event contains information about the newly added device.
     */
    public static final int DEVICE_ADDED = 0;

    /**
     * A {@code int} constant indicating that a device entity has been removed. The device state
     * invoked together with this event contains information about the removed device.
     */
    public static final int DEVICE_REMOVED = 1;

    /**
     * A {@code int} constant indicating that a device entity has been updated. The device state
     * invoked together with this event contains updated information about the device entity.
     */
    public static final int DEVICE_UPDATED = 2;

    /**
     * A {@code int} constant indicating that a device entity has been updated. This event is fired
     * when data is updated, not for changes in connection status (ADDED/REMOVED).
     */
    public static final int DEVICE_EVENT = 3;

    /**
     * Notice that this device is in my contact.
     */
    public static final int IN_CONTACT = 1;

    /**
     * Notice that this device is not in my contact.
     */
    public static final int NOT_IN_CONTACT = 0;

    /**
     * Notice that this device is my own device.
     */
    public static final int MY_DEVICE = 2;

    /**
     * Indicates that the type of the additional connection information to be IPv6.
     */
    public static final String INFO_TYPE_IPv6 = "Inet6Address";

    /**
     * Indicates that the type of the additional connection information to be IPv4.
     */
    public static final String INFO_TYPE_IPv4 = "Inet4Address";

    /**
     * PersistableBundle keys used by McfDevice class.
     */
    static final String KEY_BLUETOOTH_ADDRESS = "bluetoothAddress";
    static final String KEY_BLUETOOTH_DEVICE_NAME = "bluetoothDeviceName";
    static final String KEY_BLE_ADDRESS = "bleAddress";
    static final String KEY_IS_INCONTACT = "isInContact";
    static final String KEY_CONTACT_KEY = "contactKey";
    static final String KEY_CONTACT_NAME = "contactName";
    static final String KEY_DEVICE_ID = "deviceId";
    static final String KEY_CONNECTION_TYPE = "connectionType";
    static final String KEY_INFO_TYPE = "infoType";
    static final String KEY_ADDITIONAL_INFO = "additionalInfo";
    static final String KEY_CONTENTS_STRING = "contentsString";
    static final String KEY_CONTENTS_BYTE = "contentsByte";
    static final String KEY_ADDITIONAL_AUTH_PAYLOAD = "additionalAuthPayload";
    private static final String SERVICE_ACTIVATE_PERMISSION = "ServiceActivate";
    private static final String TAG = "McfDevice";
    private static final String STATUS_TAG = "McfDeviceStatus";
    private static final String CONTACTS_REQUEST = "ContactRequest";
    private String mBluetoothAddress;
    private String mBluetoothDeviceName;
    private String mBleAddress;
    private int mIsInContact;
    private String mContactKey;
    private String mContactName;
    private String mDeviceID;
    private int mConnectionType;
    private JSONObject mContentsJson;
    private String mContentsByte;
    private String mAdditionalAuthPayload;

    private String mInfoType;
    private String mAdditionalInfo;

    /**
     * Constructor of McfDevice class.
     *
     * @param bluetoothAddress String
     * @param bluetoothDeviceName String
     * @param bleAddress String
     * @param isInContact int
     * @param contactKey hex String
     * @param contactName String
     * @param deviceId String
     * @param connectionType int
     * @param contentsJson JSON
     * @param content hex String
     * @param additionalAuthPayload hex String
     */
    public McfDevice(String bluetoothAddress, String bluetoothDeviceName, String bleAddress,
            int isInContact, String contactKey, String contactName, String deviceId,
            int connectionType, JSONObject contentsJson, String content,
            String additionalAuthPayload) {
        mBluetoothAddress = bluetoothAddress;
        mBluetoothDeviceName = bluetoothDeviceName;
        mBleAddress = bleAddress;
        mIsInContact = isInContact;
        mContactKey = contactKey;
        mContactName = contactName;
        mDeviceID = deviceId;
        mConnectionType = connectionType;
        mContentsJson = contentsJson;
        mContentsByte = content;
        mAdditionalAuthPayload = additionalAuthPayload;
    }

    /**
     * Constructor of McfDevice class.
     *
     * @param deviceId String
     * @param bluetoothAddress String
     * @param bleAddress String
     */
    public McfDevice(String deviceId, String bluetoothAddress, String bleAddress) {
        // Every other field stays at its default: null strings and zero ints.
        mDeviceID = deviceId;
        mBluetoothAddress = bluetoothAddress;
        mBleAddress = bleAddress;
    }

    /**
     * Constructor of McfDevice class with contents only; the bluetooth address is left empty.
     *
     * @param deviceId String
     * @param contentsByte hex String
     */
    public McfDevice(String deviceId, String contentsByte) {
        // The address is set to "" rather than null so that getBundle still produces a bundle for
        // a contents-only device.
        mDeviceID = deviceId;
        mBluetoothAddress = "";
        mContentsByte = contentsByte;
    }

    /**
     * Creates a device from a PersistableBundle.
     *
     * @param bundle PersistableBundle
     */
    public McfDevice(PersistableBundle bundle) {
        // A null bundle yields an object with every field at its default: null strings and zero
        // ints.
        if (bundle == null) {
            DLog.e(TAG, "McfDevice", "source bundle is null, create empty object");
            return;
        }

        this.mBluetoothAddress = bundle.getString(KEY_BLUETOOTH_ADDRESS, null);
        this.mBluetoothDeviceName = bundle.getString(KEY_BLUETOOTH_DEVICE_NAME, null);
        this.mBleAddress = bundle.getString(KEY_BLE_ADDRESS, null);
        // Missing ints default to 0. For the contact state that is NOT_IN_CONTACT, and for the
        // connection type it means no bits set.
        this.mIsInContact = bundle.getInt(KEY_IS_INCONTACT, 0);
        this.mContactKey = bundle.getString(KEY_CONTACT_KEY, null);
        this.mContactName = bundle.getString(KEY_CONTACT_NAME, null);
        this.mDeviceID = bundle.getString(KEY_DEVICE_ID, null);
        this.mConnectionType = bundle.getInt(KEY_CONNECTION_TYPE, 0);
        this.mInfoType = bundle.getString(KEY_INFO_TYPE, null);
        this.mAdditionalInfo = bundle.getString(KEY_ADDITIONAL_INFO, null);
        // An absent or empty string leaves mContentsJson null. Text that fails to parse as JSON
        // also leaves it null rather than failing the constructor.
        String contentsString = bundle.getString(KEY_CONTENTS_STRING, null);
        if (contentsString != null && contentsString.length() > 0) {
            try {
                this.mContentsJson = new JSONObject(contentsString);
            } catch (JSONException e) {
                e.printStackTrace();
                this.mContentsJson = null;
            }
        }
        this.mContentsByte = bundle.getString(KEY_CONTENTS_BYTE, null);
        this.mAdditionalAuthPayload = bundle.getString(KEY_ADDITIONAL_AUTH_PAYLOAD, null);
    }

    /**
     * Unlike the constructor, a null bundle gives null here rather than an empty device.
     */
    public static McfDevice createFrom(PersistableBundle bundle) {
        if (bundle != null) {
            return new McfDevice(bundle);
        }
        return null;
    }

    /**
     * Checks whether the connection type shares any bit with the given value.
     *
     * @param serviceType int bits to check
     * @return boolean true if any of the bits is set
     */
    public boolean checkConnectionType(int serviceType) {
        // A bitwise test. With connection type 5 (0b101), serviceType 4 gives 4 and so true, and
        // serviceType 2 gives 0 and so false. The result must be positive, so a match on the sign
        // bit alone counts as false.
        return (mConnectionType & serviceType) > 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }
        // Identity is the bluetooth address only. Two devices with different ids or names but the
        // same address are equal.
        return Objects.equals(this.getBluetoothAddress(), ((McfDevice) obj).getBluetoothAddress());
    }

    /**
     * Returns the target device's additional auth payload.
     *
     * @return return byte[] auth payload.
     */
    public byte[] getAdditionalAuthPayload() {
        if (mAdditionalAuthPayload == null) {
            return null;
        } else {
            return Utils.hexStringToByteArray(mAdditionalAuthPayload);
        }
    }

    /**
     * Returns the target device's authentication type.
     *
     * @return 0: no additional auth payload, 1: additional auth payload present
     */
    public int getAdditionalAuthType() {
        // The type reflects only whether a payload string is present. An empty hex string still
        // counts as 1.
        return mAdditionalAuthPayload == null ? 0 : 1;
    }

    /**
     * Gets the source device additional information.
     *
     * @return information
     */
    public String getAdditionalInfo() {
        return mAdditionalInfo;
    }

    /**
     * Gets the source device additional information type.
     *
     * @return information type
     */
    public String getAdditionalInfoType() {
        return mInfoType;
    }

    /**
     * Returns the target device's BLE address.
     *
     * @return BLE address
     */
    public String getBleAddress() {
        return mBleAddress;
    }

    /**
     * This method gets the target device's bluetooth address.
     *
     * @return return String bluetooth address.
     */
    public String getBluetoothAddress() {
        return mBluetoothAddress;
    }

    /**
     * This method returns a {@link PersistableBundle} object representing this {@code McfDevice}.
     * The created {@link PersistableBundle} contains all publicly accessible information in
     * {@code McfDevice}.
     *
     * @return a {@link PersistableBundle} object representing this {@code McfDevice}, or
     * {@code null} if the bluetooth address is not set
     */
    public PersistableBundle getBundle() {
        PersistableBundle bundle = Utils.createPersistableBundle();
        // The bluetooth address is required for a bundle. Without it the whole bundle is dropped
        // and null is returned.
        if (this.mBluetoothAddress != null) {
            bundle.putString(KEY_BLUETOOTH_ADDRESS, this.mBluetoothAddress);
            // Null strings are left out of the bundle, so reading it back through the bundle
            // constructor restores them as null.
            if (this.mBluetoothDeviceName != null) {
                bundle.putString(KEY_BLUETOOTH_DEVICE_NAME, this.mBluetoothDeviceName);
            }
            if (this.mBleAddress != null) {
                bundle.putString(KEY_BLE_ADDRESS, this.mBleAddress);
            }
            // The ints are always written, so zero values round-trip as well.
            bundle.putInt(KEY_IS_INCONTACT, this.mIsInContact);
            if (this.mContactKey != null) {
                bundle.putString(KEY_CONTACT_KEY, this.mContactKey);
            }
            if (this.mContactName != null) {
                bundle.putString(KEY_CONTACT_NAME, this.mContactName);
            }
            if (this.mDeviceID != null) {
                bundle.putString(KEY_DEVICE_ID, this.mDeviceID);
            }
            bundle.putInt(KEY_CONNECTION_TYPE, this.mConnectionType);
            if (this.mInfoType != null) {
                bundle.putString(KEY_INFO_TYPE, this.mInfoType);
            }
            if (this.mAdditionalInfo != null) {
                bundle.putString(KEY_ADDITIONAL_INFO, this.mAdditionalInfo);
            }
            if (mContentsJson != null) {
                // The JSON is stored as text and parsed again by the bundle constructor.
                bundle.putString(KEY_CONTENTS_STRING, mContentsJson.toString());
            }
            if (mContentsByte != null) {
                bundle.putString(KEY_CONTENTS_BYTE, this.mContentsByte);
            }
            if (this.mAdditionalAuthPayload != null) {
                bundle.putString(KEY_ADDITIONAL_AUTH_PAYLOAD, this.mAdditionalAuthPayload);
            }
        } else {
            DLog.e(TAG, "getBundle", "bluetooth address is null, return null");
            return null;
        }
        return bundle;
    }

    /**
     * This method gets the target device's connection type.
     *
     * @return return int connection type.
     */
    public int getConnectionType() {
        return mConnectionType;
    }

    /**
     * Returns the target device's contact info.
     *
     * @return String contact info
     */
    public String getContactInfo() {
        return mContactName;
    }

    /**
     * Returns the target device's contact key.
     *
     * @return byte[] contact key
     */
    public byte[] getContactKey() {
        if (mContactKey == null) {
            return null;
        } else {
            return Utils.hexStringToByteArray(mContactKey);
        }
    }

    /**
     * This method is deprecated, user {@link #getContentsJson} instead
     * Get the target device's contents info as JSON.
     *
     * @return return JSONObject
     */
    @Deprecated
    public JSONObject getContents() {
        return mContentsJson;
    }

    /**
     * Returns the target device's contents as bytes.
     *
     * @return byte[] contents
     */
    public byte[] getContentsByte() {
        if (mContentsByte == null) {
            return null;
        } else {
            return Utils.hexStringToByteArray(mContentsByte);
        }
    }

    /**
     * Get the target device's contents info as JSON.
     *
     * @return return JSONObject
     */
    public JSONObject getContentsJson() {
        return mContentsJson;
    }

    /**
     * This method gets the target device's device id.
     *
     * @return return String device id
     */
    public String getDeviceID() {
        return mDeviceID;
    }

    /**
     * Gets the source device's bluetooth name.
     *
     * @return name if there are any or <code>null</code>
     */
    public String getName() {
        return mBluetoothDeviceName;
    }

    /**
     * Gets the source device wifi address.
     *
     * @return wifi address if there are any or <code>null</code>
     */
    public String getWifiAddress() {
        // The additional info is returned as an address only when its type is one of the two IP
        // types. Any other type, or none, gives null.
        if (INFO_TYPE_IPv6.equals(mInfoType) || INFO_TYPE_IPv4.equals(mInfoType)) {
            return mAdditionalInfo;
        } else {
            return null;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the address only, matching equals.
        return Objects.hashCode(mBluetoothAddress);
    }

    /**
     * This method gets target device contact state.
     *
     * @return McfDevice#IN_CONTACT or McfDevice.NOT_IN_CONTACT or
     * McfDevice.MY_DEVICE
     */
    public int isInContact() {
        return mIsInContact;
    }

    /**
     * Sets the device additional information.
     *
     * @param info     additional info
     * @param infoType info type
     */
    public void setAdditionalInfo(String info, String infoType) {
        // The info and its type are set together because getWifiAddress reads the info only
        // according to its type.
        mInfoType = infoType;
        mAdditionalInfo = info;
    }

    /**
     * Sets the device connection type.
     *
     * @param type connection type
     */
    public void setConnectionType(int type) {
        mConnectionType = type;
    }

    @Override
    public String toString() {
        // Fields are joined with "|"; a null field prints as "null".
        return mBluetoothDeviceName + "|" + mDeviceID + "|" + mBluetoothAddress + "|"
                + mConnectionType;
    }
}
