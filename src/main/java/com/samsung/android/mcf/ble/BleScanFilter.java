/*
 * Describes a Bluetooth LE scan filter (device name, address with address type and optional IRK,
 * service UUID with mask, service data, manufacturer data and a passive-scan flag) and converts it
 * between three forms: an Android Bundle, a JSON string and a platform ScanFilter. Instances come
 * from the nested Builder, which validates every setter and rejects an empty filter, from
 * fromJsonString, which feeds a Builder, or from the Bundle constructor, which validates nothing.
 * toScanFilter hands each present field to the static apply helpers, which forward to private add
 * methods that pair the value with the stored mask or id. IRK-based address filtering and passive
 * scan both go through reflection and are gated on the SDK level.
 */
package com.samsung.android.mcf.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.os.Bundle;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Utils;
import com.samsung.android.mcf.common.VersionUtil;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class BleScanFilter {

    private static final String TAG = "BleScanFilter";

    /**
     * The same keys are used for writing (getBundle, toJsonString) and for reading (the Bundle
     * constructor, fromJsonString), so changing a value breaks round trips with data already
     * stored. The address-type and IRK keys appear only in the Bundle form.
     */
    private static final String KEY_BLE_SCAN_FILTER_DEVICE_NAME = "ble_Scan_DeviceName";
    private static final String KEY_BLE_SCAN_FILTER_DEVICE_ADDR = "ble_Scan_DeviceAddr";
    private static final String KEY_BLE_SCAN_FILTER_SDATA = "ble_Scan_SData";
    private static final String KEY_BLE_SCAN_FILTER_UUID = "ble_Scan_Uuid";
    private static final String KEY_BLE_SCAN_FILTER_UUID_MASK = "ble_Scan_UuidMask";
    private static final String KEY_BLE_SCAN_FILTER_MF_DATA = "ble_Scan_Mf_Data";
    private static final String KEY_BLE_SCAN_FILTER_SDATA_UUID = "ble_Scan_DataUuid";
    private static final String KEY_BLE_SCAN_FILTER_SDATA_MASK = "ble_Scan_SDataMask";
    private static final String KEY_BLE_SCAN_FILTER_MF_ID = "ble_Scan_Mf_Id";
    private static final String KEY_BLE_SCAN_FILTER_MF_DATA_MASK = "ble_Scan_Mf_DataMask";
    private static final String KEY_BLE_SCAN_FILTER_PASSIVE_SCAN = "ble_Scan_passiveScan";
    private static final String KEY_BLE_SCAN_FILTER_ADDRESS_TYPE = "ble_Scan_AddressType";
    private static final String KEY_BLE_SCAN_FILTER_IRK = "ble_Scan_IRK";

    /**
     * setDeviceAddressInternal accepts only these two values, 0 and 1; the Builder defaults to
     * public.
     */
    public static final int ADDRESS_TYPE_PUBLIC = 0;
    public static final int ADDRESS_TYPE_RANDOM = 1;

    private final String mDeviceName;
    private final String mDeviceAddress;
    private final byte[] mServiceData;
    private final byte[] mServiceDataMask;
    /**
     * Not final because the Bundle constructor assigns these three only when their key is present,
     * leaving them null otherwise.
     */
    private ParcelUuid mServiceUuid;
    private ParcelUuid mServiceUuidMask;
    private ParcelUuid mServiceDataUuid;
    /**
     * The Builder and fromJsonString use -1 for "no manufacturer id", and toJsonString and
     * toString skip -1; the Bundle constructor instead yields 0 when the key is missing.
     */
    private final int mManufacturerId;
    private final byte[] mManufacturerData;
    private final byte[] mManufacturerDataMask;

    private final boolean mPassiveScan;
    private final int mAddressType;
    /**
     * Holds 16 bytes when set through the Builder; the Bundle constructor stores whatever array it
     * finds without a length check.
     */
    private final byte[] mIrk;

    /**
     * Creates a new {@link BleScanFilter} constructed fully from a
     * partial {@link BleScanFilter.Builder}.
     */
    private BleScanFilter(
            String deviceName,
            String deviceAddress,
            ParcelUuid uuid,
            ParcelUuid uuidMask,
            ParcelUuid serviceDataUuid,
            byte[] serviceData,
            byte[] serviceDataMask,
            int manufacturerId,
            byte[] manufacturerData,
            byte[] manufacturerDataMask,
            boolean passivescan,
            int addressType,
            byte[] irk) {
        // Arrays are stored by reference, so the instance shares them with the Builder that passed
        // them in.
        mDeviceName = deviceName;
        mDeviceAddress = deviceAddress;
        mServiceUuid = uuid;
        mServiceUuidMask = uuidMask;
        mServiceDataUuid = serviceDataUuid;
        mServiceData = serviceData;
        mServiceDataMask = serviceDataMask;
        mManufacturerId = manufacturerId;
        mManufacturerData = manufacturerData;
        mManufacturerDataMask = manufacturerDataMask;
        mPassiveScan = passivescan;
        mAddressType = addressType;
        mIrk = irk;
    }

    /**
     * Rebuilds a filter written by getBundle without any Builder validation. Missing keys give
     * null strings and arrays, 0 for ints and false for the flag. A malformed UUID string makes
     * ParcelUuid.fromString throw IllegalArgumentException out of this constructor.
     */
    public BleScanFilter(Bundle bundle) {
        mDeviceName = bundle.getString(KEY_BLE_SCAN_FILTER_DEVICE_NAME);
        mDeviceAddress = bundle.getString(KEY_BLE_SCAN_FILTER_DEVICE_ADDR);
        String scanFilterUuid = bundle.getString(KEY_BLE_SCAN_FILTER_UUID);
        if (scanFilterUuid != null) {
            mServiceUuid = ParcelUuid.fromString(scanFilterUuid);
        }
        String scanFilterUuidMask = bundle.getString(KEY_BLE_SCAN_FILTER_UUID_MASK);
        if (scanFilterUuidMask != null) {
            mServiceUuidMask = ParcelUuid.fromString(scanFilterUuidMask);
        }
        String scanFilterDataUuid = bundle.getString(KEY_BLE_SCAN_FILTER_SDATA_UUID);
        if (scanFilterDataUuid != null) {
            mServiceDataUuid = ParcelUuid.fromString(scanFilterDataUuid);
        }
        mServiceData = bundle.getByteArray(KEY_BLE_SCAN_FILTER_SDATA);
        mServiceDataMask = bundle.getByteArray(KEY_BLE_SCAN_FILTER_SDATA_MASK);

        // getBundle always writes this key, so a round trip keeps -1; a Bundle lacking it yields 0
        // here.
        mManufacturerId = bundle.getInt(KEY_BLE_SCAN_FILTER_MF_ID);
        mManufacturerData = bundle.getByteArray(KEY_BLE_SCAN_FILTER_MF_DATA);
        mManufacturerDataMask = bundle.getByteArray(KEY_BLE_SCAN_FILTER_MF_DATA_MASK);
        mPassiveScan = bundle.getBoolean(KEY_BLE_SCAN_FILTER_PASSIVE_SCAN);
        mAddressType = bundle.getInt(KEY_BLE_SCAN_FILTER_ADDRESS_TYPE);
        mIrk = bundle.getByteArray(KEY_BLE_SCAN_FILTER_IRK);
    }

    /**
     * For serviceData Uuid
     */
    public static void applyServiceData(@NonNull BleScanFilter filter,
            @NonNull ScanFilter.Builder builder, @NonNull ParcelUuid serviceDataUuid) {
        // toScanFilter only calls this with the non-null mServiceDataUuid; the data and mask come
        // from the filter itself.
        filter.addServiceDataFilter(builder, serviceDataUuid);
    }

    /**
     * For manufacturer Data
     */
    public static void applyManufacturerData(@NonNull BleScanFilter filter,
            @NonNull ScanFilter.Builder builder, byte[] manufacturerData) {
        // Called by toScanFilter only when mManufacturerData is non-null, so an id stored without
        // data never reaches the platform filter.
        filter.addManufacturerDataFilter(builder, manufacturerData);
    }

    /**
     * For normal Uuid
     */
    public static void applyServiceUuid(@NonNull BleScanFilter filter,
            @NonNull ScanFilter.Builder builder, @NonNull ParcelUuid uuid) {
        // The mask is taken from the filter, not from the caller.
        filter.addServiceUuidFilter(builder, uuid);
    }
    /**
     * Create a filter from a JSON string
     */
    public static @Nullable BleScanFilter fromJsonString(@Nullable String jsonString) {
        // Returns null for null input, for malformed JSON, for a malformed UUID or for any Builder
        // rule that fails, because every one of those surfaces as JSONException or
        // IllegalArgumentException in the catch below. Every key is optional.
        BleScanFilter.Builder builder = new BleScanFilter.Builder();
        String deviceName, deviceAddress;
        ParcelUuid serviceUuid, serviceDataUuid, serviceUuidMask;
        byte[] serviceData, serviceDataMask, manufacturerData, manufacturerDataMask;
        int manufacturerId = -1;

        if (jsonString == null) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has(KEY_BLE_SCAN_FILTER_DEVICE_NAME)) {
                deviceName = jsonObject.getString(KEY_BLE_SCAN_FILTER_DEVICE_NAME);
                builder.setDeviceName(deviceName);
            }

            if (jsonObject.has(KEY_BLE_SCAN_FILTER_DEVICE_ADDR)) {
                deviceAddress = jsonObject.getString(KEY_BLE_SCAN_FILTER_DEVICE_ADDR);
                // Goes through the one-argument setter, so the address is always treated as public
                // with no IRK; the JSON form cannot carry address type or IRK.
                builder.setDeviceAddress(deviceAddress);
            }

            serviceUuid = jsonObject.has(KEY_BLE_SCAN_FILTER_UUID) ?
                    ParcelUuid.fromString(jsonObject.getString(KEY_BLE_SCAN_FILTER_UUID)) : null;

            serviceUuidMask = jsonObject.has(KEY_BLE_SCAN_FILTER_UUID_MASK) ?
                    ParcelUuid.fromString(jsonObject.getString(KEY_BLE_SCAN_FILTER_UUID_MASK)) : null;

            // A mask whose UUID is absent is dropped silently here instead of reaching
            // setServiceUuid, where it would throw.
            if (serviceUuid != null) {
                if (serviceUuidMask != null) {
                    builder.setServiceUuid(serviceUuid, serviceUuidMask);
                } else {
                    builder.setServiceUuid(serviceUuid);
                }
            }

            serviceDataUuid = jsonObject.has(KEY_BLE_SCAN_FILTER_SDATA_UUID) ?
                        ParcelUuid.fromString(jsonObject.getString(KEY_BLE_SCAN_FILTER_SDATA_UUID)) : null;

            serviceData = jsonObject.has(KEY_BLE_SCAN_FILTER_SDATA) ?
                        Utils.hexStringToByteArray(jsonObject.getString(KEY_BLE_SCAN_FILTER_SDATA)) : null;

            serviceDataMask = jsonObject.has(KEY_BLE_SCAN_FILTER_SDATA_MASK) ?
                        Utils.hexStringToByteArray(jsonObject.getString(KEY_BLE_SCAN_FILTER_SDATA_MASK)) : null;

            // Service data is applied only when its UUID is present. A mask given with absent
            // data, or with data of a different length, makes the Builder throw, so the whole
            // result becomes null.
            if (serviceDataUuid != null) {
                if (serviceDataMask != null) {
                    builder.setServiceData(serviceDataUuid, serviceData, serviceDataMask);
                } else {
                    builder.setServiceData(serviceDataUuid, serviceData);
                }
            }

            // getInt throws JSONException for a non-numeric value, which also ends in null.
            manufacturerId = jsonObject.has(KEY_BLE_SCAN_FILTER_MF_ID) ? jsonObject.getInt(KEY_BLE_SCAN_FILTER_MF_ID) : -1;

            manufacturerData = jsonObject.has(KEY_BLE_SCAN_FILTER_MF_DATA) ?
                        Utils.hexStringToByteArray(jsonObject.getString(KEY_BLE_SCAN_FILTER_MF_DATA)) : null;

            manufacturerDataMask = jsonObject.has(KEY_BLE_SCAN_FILTER_MF_DATA_MASK) ?
                        Utils.hexStringToByteArray(jsonObject.getString(KEY_BLE_SCAN_FILTER_MF_DATA_MASK)) : null;

            // A negative or absent id skips this branch, so manufacturer data and mask are
            // dropped; for example {"ble_Scan_Mf_Id":-1,"ble_Scan_Mf_Data":"0102"} keeps no
            // manufacturer criterion.
            if (manufacturerId >= 0) {
                if (manufacturerDataMask != null) {
                    builder.setManufacturerData(manufacturerId, manufacturerData, manufacturerDataMask);
                } else {
                    builder.setManufacturerData(manufacturerId, manufacturerData);
                }
            }

            if (VersionUtil.getBuildSDKVersion() >= 30) {
                // Only the presence of the key is tested, so even a false value enables passive
                // scan; below SDK 30 the flag is dropped.
                if (jsonObject.has(KEY_BLE_SCAN_FILTER_PASSIVE_SCAN)) {
                   builder.enablePassiveScan();
               }
            }

            // build throws when no filter field is set, so "{}" or a JSON holding only the
            // passive-scan key returns null.
            return builder.build();
        } catch (JSONException | IllegalArgumentException e) {
            DLog.e(TAG, "BleScanFilter - ", e.getMessage());
            return null;
        }
    }

    /**
     * The stored mask may be null, and the Builder guarantees a mask never exists without a UUID.
     */
    private void addServiceUuidFilter(ScanFilter.Builder builder, @Nullable ParcelUuid uuid) {
        builder.setServiceUuid(uuid, mServiceUuidMask);
    }

    /**
     * Builder-built instances already meet the mask rules that ScanFilter.Builder enforces;
     * instances from the Bundle constructor are not checked before this call.
     */
    private void addServiceDataFilter(ScanFilter.Builder builder, @Nullable ParcelUuid Uuid) {
            builder.setServiceData(Uuid,mServiceData, mServiceDataMask);
    }

    /**
     * Pairs the caller's data with the stored id and mask.
     */
    private void addManufacturerDataFilter(ScanFilter.Builder builder, @Nullable byte[] manufacturerData) {
            builder.setManufacturerData(mManufacturerId, manufacturerData, mManufacturerDataMask);
    }

    /**
     * Looks up setDeviceAddress(String, int, byte[]) on the builder's runtime class and invokes
     * it. Any failure, whether the method is absent or the invoked method throws, is logged and
     * reported as false. setDeviceAddressInternal uses it as a probe on a throwaway builder;
     * toScanFilter uses it for the real call and ignores the result.
     */
    private static boolean setDeviceAddressWithIrk(ScanFilter.Builder builder, String deviceAddress, int addressType, byte[] irk) {
        boolean ret = false;
        // looked up by reflection since this overload is not available on every platform build
        try {
            Method method = builder.getClass().getMethod("setDeviceAddress", new Class[] { String.class, int.class, byte[].class });
            DLog.d(TAG, "setDeviceAddressWithIrk : ", "addressType = " + addressType);
            method.invoke(builder, deviceAddress, addressType, irk);
            ret = true;
        } catch (Exception e) {
            DLog.w(TAG, "setDeviceAddressWithIrk : ", "Exception : " + e.getMessage());
        }

        return ret;
    }

    /**
     * Fills the given bundle or a new one. Absent fields are skipped rather than removed, so keys
     * already in a passed-in bundle survive. The manufacturer id and address type are always
     * written, and the flag only when true; the Bundle constructor reads everything back.
     */
    public Bundle getBundle(@Nullable Bundle bundle) {
        if(bundle == null)
            bundle = new Bundle();

        if (mDeviceName != null) {
            bundle.putString(KEY_BLE_SCAN_FILTER_DEVICE_NAME, mDeviceName);
        }

        if (mDeviceAddress != null) {
            bundle.putString(KEY_BLE_SCAN_FILTER_DEVICE_ADDR, mDeviceAddress);
        }

        if (mServiceUuid != null) {
            bundle.putString(KEY_BLE_SCAN_FILTER_UUID, mServiceUuid.toString());
        }

        if (mServiceUuidMask != null) {
            bundle.putString(KEY_BLE_SCAN_FILTER_UUID_MASK, mServiceUuidMask.toString());
        }

        if (mServiceDataUuid != null) {
            bundle.putString(KEY_BLE_SCAN_FILTER_SDATA_UUID, mServiceDataUuid.toString());
        }

        if (mServiceData != null) {
            bundle.putByteArray(KEY_BLE_SCAN_FILTER_SDATA, mServiceData);
        }

        if (mServiceDataMask != null) {
            bundle.putByteArray(KEY_BLE_SCAN_FILTER_SDATA_MASK, mServiceDataMask);
        }
        bundle.putInt(KEY_BLE_SCAN_FILTER_MF_ID, mManufacturerId);
        if (mManufacturerData != null) {
            bundle.putByteArray(KEY_BLE_SCAN_FILTER_MF_DATA, mManufacturerData);
        }
        if (mManufacturerDataMask != null) {
            bundle.putByteArray(KEY_BLE_SCAN_FILTER_MF_DATA_MASK, mManufacturerDataMask);
        }

        if (mPassiveScan) {
            bundle.putBoolean(KEY_BLE_SCAN_FILTER_PASSIVE_SCAN, mPassiveScan);
        }

        bundle.putInt(KEY_BLE_SCAN_FILTER_ADDRESS_TYPE, mAddressType);
        if (mIrk != null) {
            bundle.putByteArray(KEY_BLE_SCAN_FILTER_IRK, mIrk);
        }

        return bundle;
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public @Nullable byte[] getIrk() {
        return mIrk;
    }

    /**
     * True only when an IRK is set and none of service UUID, service data UUID, manufacturer data
     * or name is; the device address and masks do not count. For example, a Builder given only
     * setDeviceAddress(addr, 1, irk) yields true.
     */
    public boolean isOnlyIrkFilter() {
        if (mServiceUuid == null && mServiceDataUuid == null && mManufacturerData == null && mDeviceName == null) {
            if (mIrk != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Writes every field except address type and IRK, so an address-plus-IRK filter comes back
     * from fromJsonString as a plain public-address filter. Returns null only if JSONObject.put
     * throws.
     */
    public @Nullable String toJsonString() {

        JSONObject jsonObject = new JSONObject();
        try {
            if (mDeviceName != null) {
                jsonObject.put(KEY_BLE_SCAN_FILTER_DEVICE_NAME, mDeviceName);
            }

            if (mDeviceAddress != null) {
                jsonObject.put(KEY_BLE_SCAN_FILTER_DEVICE_ADDR, mDeviceAddress);
            }

            if (mServiceUuid != null) {
                jsonObject.put(KEY_BLE_SCAN_FILTER_UUID, mServiceUuid.toString());
            }

            if (mServiceUuidMask != null) {
                jsonObject.put(KEY_BLE_SCAN_FILTER_UUID_MASK, mServiceUuidMask.toString());
            }

            if (mServiceDataUuid != null) {
                jsonObject.put(KEY_BLE_SCAN_FILTER_SDATA_UUID, mServiceDataUuid.toString());
            }

            if (mServiceData != null) {
                jsonObject.put(KEY_BLE_SCAN_FILTER_SDATA, Utils.byteArrayToHexString(mServiceData));
            }

            if (mServiceDataMask != null) {
                jsonObject.put(KEY_BLE_SCAN_FILTER_SDATA_MASK, Utils.byteArrayToHexString(mServiceDataMask));
            }

            // An instance from a Bundle lacking the id key holds 0, which is written here as a
            // real id.
            if (mManufacturerId != -1) {
                jsonObject.put(KEY_BLE_SCAN_FILTER_MF_ID, mManufacturerId);
            }

            if (mManufacturerData != null) {
                jsonObject.put(KEY_BLE_SCAN_FILTER_MF_DATA, Utils.byteArrayToHexString(mManufacturerData));
            }

            if (mManufacturerDataMask != null) {
                jsonObject.put(KEY_BLE_SCAN_FILTER_MF_DATA_MASK, Utils.byteArrayToHexString(mManufacturerDataMask));
            }

            // Written only when true, matching fromJsonString's presence-only test.
            if (mPassiveScan) {
                jsonObject.put(KEY_BLE_SCAN_FILTER_PASSIVE_SCAN, true);
            }

            return jsonObject.toString();

        } catch (JSONException e) {
            DLog.e(TAG, "toJsonObject : ", e.getMessage());
        }

        return null;
    }

    /**
     * Applies service UUID, service data, manufacturer data and name when each is present, then
     * passive scan and finally the address. Without an IRK the address is set directly. With an
     * IRK it is set only through reflection and only above SDK 30, so at SDK 30 or lower an IRK
     * filter ends up with no address criterion at all.
     */
    public @NonNull ScanFilter toScanFilter() {
        ScanFilter.Builder builder = new ScanFilter.Builder();

        Optional.ofNullable(mServiceUuid)
            .ifPresent(p -> applyServiceUuid(this, builder, p));

        Optional.ofNullable(mServiceDataUuid)
            .ifPresent(p -> applyServiceData(this, builder, p));

        Optional.ofNullable(mManufacturerData)
            .ifPresent(p -> applyManufacturerData(this, builder, p));

        Optional.ofNullable(mDeviceName)
            .ifPresent(p -> builder.setDeviceName(p));

        // Passive scan needs SDK 30 or higher, while the IRK path below needs higher than 30. A
        // missing or failing semEnablePassiveScan is logged and the filter is built without it.
        if (VersionUtil.getBuildSDKVersion() >= 30 && mPassiveScan) {
            try { builder.getClass().getMethod("semEnablePassiveScan").invoke(builder); } catch (ReflectiveOperationException e) { DLog.w(TAG, "build", "passive scan not supported"); }
        }

        if (mIrk == null) {
            // ScanFilter.Builder.setDeviceAddress throws IllegalArgumentException for a malformed
            // address, which can only reach here through the Bundle constructor.
            Optional.ofNullable(mDeviceAddress)
                .ifPresent(p -> builder.setDeviceAddress(p));
        }

        // check sdk version > 30 device address with irk
        if (VersionUtil.getBuildSDKVersion() > 30) {
            if (mIrk != null) {
                if (mDeviceAddress != null) {
                    // The boolean result is ignored, so if reflection fails the filter is built
                    // with no address criterion.
                    setDeviceAddressWithIrk(builder, mDeviceAddress, mAddressType, mIrk);
                }
            }
        }

        return builder.build();
    }

    @Override
    public String toString() {
        // UUIDs and the passive flag are always printed; data, ids, address, IRK and name only
        // when DLog.PRINT_SECURE_LOG is set. With no service UUID the text starts with a comma,
        // for example "BleScanFilter{, Passive=true}".
        StringBuilder sb = new StringBuilder("BleScanFilter{");
        // service uuid
        sb.append(mServiceUuid == null ? "" : "SUuid=" + mServiceUuid);
        sb.append(mServiceUuidMask == null ? "" : ", SUuidMask=" + mServiceUuidMask);
        sb.append(mPassiveScan == false ? "" : ", Passive=true");
        sb.append(mServiceDataUuid == null ? "" : ", SDUuid=" + mServiceDataUuid);
        if (DLog.PRINT_SECURE_LOG) {
            sb.append(mServiceData == null ? "" : ", SD=" + Utils.byteArrayToHexString(mServiceData));
            sb.append(mServiceDataMask == null ? "" : ", SDMask=" + Utils.byteArrayToHexString(mServiceDataMask));
            // The id is printed in hex, so 117 appears as "75".
            sb.append(mManufacturerId == -1 ? "" : ", MId=" + Integer.toHexString(mManufacturerId));
            sb.append(mManufacturerData == null ? "" : ", MD=" + Utils.byteArrayToHexString(mManufacturerData));
            sb.append(mManufacturerDataMask == null ? "" : ", MDMask=" + Utils.byteArrayToHexString(mManufacturerDataMask));
            sb.append(mDeviceAddress == null ? "" : ", Addr=" + mDeviceAddress + ", AddrType=" + mAddressType);
            sb.append(mIrk == null ? "" : ", Irk=" + Utils.byteArrayToHexString(mIrk));
            sb.append(mDeviceName == null ? "" : ", Name=" + mDeviceName);
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Builder class for {@link BleScanFilter}.
     */
    public static final class Builder {

        /**
         * Unset fields stay null, with id -1 and address type public, matching the "absent" values
         * the outer class tests for.
         */
        private String mDeviceName;
        private String mDeviceAddress;

        private ParcelUuid mServiceUuid;
        private ParcelUuid mUuidMask;
        private ParcelUuid mServiceDataUuid;
        private byte[] mServiceData;
        private byte[] mServiceDataMask;
        private int mManufacturerId = -1;
        private byte[] mManufacturerData;
        private byte[] mManufacturerDataMask;

        private boolean mPassiveScan;
        private int mAddressType = ADDRESS_TYPE_PUBLIC;
        private byte[] mIrk;

        /**
         * Required IRK length in bytes, checked by the three-argument setDeviceAddress.
         */
        private static final int LEN_IRK_OCTETS = 16;

        /**
         * Set filter on device address.
         *
         * @param deviceAddress The device Bluetooth address for the filter. It needs to be in the
         *                      format of "01:02:03:AB:CD:EF". The device address can be validated
         *                      using
         *                      {@link BluetoothAdapter#checkBluetoothAddress}.
         * @throws IllegalArgumentException If {@code deviceAddress} is invalid.
         */
        public @NonNull BleScanFilter.Builder setDeviceAddress(@NonNull String deviceAddress) {
            // Uses 0, the public address type, and no IRK, which clears any IRK set before.
            return setDeviceAddress(deviceAddress, 0);
        }

        /**
         * Set filter on manufacturer data.
         *
         * @param manufacturerId          Manufacturer id. -1 if not applicable.
         * @param manufacturerData        Manufacturer data. Requires manufacturerId >= 0.
         *
         * @throws IllegalArgumentException If the {@code manufacturerId} is invalid.
         */
        public @NonNull BleScanFilter.Builder setManufacturerData(int manufacturerId,
                @Nullable byte[] manufacturerData) {
            // Null data with a negative id is accepted, which resets the manufacturer criterion.
            if (manufacturerData != null && manufacturerId < 0) {
                throw new IllegalArgumentException("invalid manufacture id");
            }
            mManufacturerId = manufacturerId;
            mManufacturerData = manufacturerData;
            // Clearing keeps an earlier mask from being paired with new data of another length.
            mManufacturerDataMask = null; // clear
            return this;
        }

        /**
         * Set filter on serviceData.
         *
         * @throws IllegalArgumentException If {@code serviceDataUuid} is null.
         */
        public @NonNull BleScanFilter.Builder setServiceData(@NonNull ParcelUuid serviceDataUuid,
                @Nullable byte[] serviceData) {
            // The annotation is not enforced at run time, so null is checked explicitly.
            if (serviceDataUuid == null) {
                throw new IllegalArgumentException("serviceDataUuid is null");
            }
            mServiceDataUuid = serviceDataUuid;
            mServiceData = serviceData;
            mServiceDataMask = null; //clear
            return this;
        }

        /**
         * Set filter on service uuid.
         */
        public @NonNull BleScanFilter.Builder setServiceUuid(@Nullable ParcelUuid serviceUuid) {
            // Passing null removes the service UUID criterion; the mask is cleared so an old mask
            // never outlives its UUID.
            mServiceUuid = serviceUuid;
            mUuidMask = null; // clear uuid mask
            return this;
        }

        /**
         * Set filter on device address.
         *
         * @param deviceAddress The device Bluetooth address for the filter. It needs to be in the
         *                      format of "01:02:03:AB:CD:EF". The device address can be validated
         *                      using
         *                      {@link BluetoothAdapter#checkBluetoothAddress}.
         * @throws IllegalArgumentException If {@code deviceAddress} is invalid.
         */
        public @NonNull BleScanFilter.Builder setDeviceAddress(@NonNull String deviceAddress,
                int addressType) {
            return setDeviceAddressInternal(deviceAddress, addressType, null);
        }

        /**
         * Set filter on device address. (support device with IRK)
         *
         * @param deviceAddress The device Bluetooth address for the filter. It needs to be in the
         *                      format of "01:02:03:AB:CD:EF". The device address can be validated
         *                      using
         *                      {@link BluetoothAdapter#checkBluetoothAddress}.
         * @throws NullPointerException If {@code deviceAddress} or {@code irk} is null
         * @throws IllegalArgumentException If {@code deviceAddress} is invalid or
         * 'irk' is not a 16-octet array or the irk scan parameters are rejected.
         */
        public @NonNull BleScanFilter.Builder setDeviceAddress(@NonNull String deviceAddress,
                int addressType, @NonNull byte[] irk) {
            // The IRK is checked before the address, so a null IRK throws NullPointerException
            // even when the address is also invalid.
            Objects.requireNonNull(irk);
            if (irk.length != LEN_IRK_OCTETS) {
                throw new IllegalArgumentException("'irk' is invalid length!");
            }

            return setDeviceAddressInternal(deviceAddress, addressType, irk);
        }

        /**
         * Set filter on partial service uuid. For any bit in the mask, set it to 1 if it needs to
         * match the one in service uuid, otherwise set it to 0.
         *
         * @param serviceUuid     Uuid of the service.
         * @param uuidMask Uuid Mask for partial uuid filter.
         * @throws IllegalArgumentException If {@code uuidMask} is set while {@code serviceUuid} is {@code null}.
         */
        public @NonNull BleScanFilter.Builder setServiceUuid(@Nullable ParcelUuid serviceUuid,
                @Nullable ParcelUuid uuidMask) {
            // A UUID without a mask is accepted; only a mask without a UUID is rejected.
            if (uuidMask != null && serviceUuid == null) {
                throw new IllegalArgumentException("uuid is null while uuidMask is not null!");
            }
            mServiceUuid = serviceUuid;
            mUuidMask = uuidMask;
            return this;
        }

        /**
         * Set filter on partial manufacturer data. For any bit in the mask, set it the to 1 if it
         * needs to match the one in manufacturer data, otherwise set it to 0.
         *
         * @param manufacturerId          Manufacturer id. -1 if not applicable.
         * @param manufacturerData        Manufacturer data. Requires manufacturerId >= 0.
         * @param manufacturerDataMask    Mask of manufacturer data. If not {@code null}, it has to
         *                                have the same length of manufacturerData.
         * @throws IllegalArgumentException If the {@code manufacturerId} is invalid.
         */
        public @NonNull BleScanFilter.Builder setManufacturerData(int manufacturerId,
                @Nullable byte[] manufacturerData,
                @Nullable byte[] manufacturerDataMask) {
            if (manufacturerData != null && manufacturerId < 0) {
                throw new IllegalArgumentException("invalid manufacture id");
            }
            // A mask needs data of equal length, for example 3 data bytes need a 3-byte mask;
            // otherwise IllegalArgumentException is thrown and no field changes.
            if (manufacturerDataMask != null) {
                if (manufacturerData == null) {
                    throw new IllegalArgumentException(
                            "manufacturerData is null while manufacturerDataMask is not null");
                }
                if (manufacturerData.length != manufacturerDataMask.length) {
                    throw new IllegalArgumentException(
                            "size mismatch for manufacturerData and manufacturerDataMask");
                }
            }
            mManufacturerId = manufacturerId;
            mManufacturerData = manufacturerData;
            mManufacturerDataMask = manufacturerDataMask;
            return this;
        }

        /**
         * Set filter on serviceData.
         *
         * @throws IllegalArgumentException If {@code serviceDataUuid} is null or the mask does not
         *                                  match the data.
         */
        public @NonNull BleScanFilter.Builder setServiceData(@NonNull ParcelUuid serviceDataUuid,
                @Nullable byte[] serviceData, @Nullable byte[] serviceDataMask) {
            if (serviceDataUuid == null) {
                throw new IllegalArgumentException("serviceDataUuid is null");
            }
            // Same rules as the manufacturer-data setter: a mask needs non-null data of the same
            // length.
            if (serviceDataMask != null) {
                if (serviceData == null) {
                    throw new IllegalArgumentException(
                            "serviceData is null while serviceDataMask is not null");
                }
                if (serviceData.length != serviceDataMask.length) {
                    throw new IllegalArgumentException(
                            "size mismatch for service data and service data mask");
                }
            }
            mServiceDataUuid = serviceDataUuid;
            mServiceData = serviceData;
            mServiceDataMask = serviceDataMask;
            return this;
        }

        /**
         * Shared by all three address setters. Checks run in order: null address, address format,
         * address type, then the IRK probe; fields are assigned only after all pass, so a failed
         * call leaves the previous address, type and IRK untouched.
         */
        private @NonNull BleScanFilter.Builder setDeviceAddressInternal(
                @NonNull String deviceAddress, int addressType, @Nullable byte[] irk) {

            Objects.requireNonNull(deviceAddress);
            if (!BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
                throw new IllegalArgumentException("invalid device address " + deviceAddress);
            }

            // Only 0 and 1, the two ADDRESS_TYPE constants, are accepted.
            if (addressType < 0 || addressType > 1) {
                throw new IllegalArgumentException("'addressType' is invalid!");
            }

            // check sdk version > 30 device address with irk
            if (VersionUtil.getBuildSDKVersion() > 30) {
                if (irk != null) {
                    // The probe runs on a throwaway ScanFilter.Builder so the platform rejects bad
                    // IRK parameters now, as IllegalArgumentException, rather than in toScanFilter
                    // where failure is ignored. At SDK 30 or lower no probe runs and the IRK is
                    // stored as is.
                    if (!setDeviceAddressWithIrk(new ScanFilter.Builder(), deviceAddress, addressType, irk)) {
                        throw new IllegalArgumentException("invalid parameters for irk scan");
                    }
                }
            }

            mDeviceAddress = deviceAddress;
            mAddressType = addressType;
            // A null IRK here clears one set earlier.
            mIrk = irk;
            return this;
        }

        /**
         * A mask, a manufacturer id without data or the passive flag alone does not count as a
         * filter; for example, a Builder given only setManufacturerData(5, null) throws here.
         */
        public @NonNull BleScanFilter build() {
            // Check if all filter fields are null.
            if (mServiceUuid == null && mServiceDataUuid == null && mManufacturerData == null &&
                    mDeviceAddress == null && mDeviceName == null && mIrk == null) {
                throw new IllegalArgumentException("At least one filter must be set.");
            }

            // Arrays are handed over by reference. Later setter calls only replace the Builder's
            // references, so they do not alter a filter already built.
            return new BleScanFilter(mDeviceName, mDeviceAddress, mServiceUuid, mUuidMask,
                    mServiceDataUuid, mServiceData, mServiceDataMask,
                    mManufacturerId, mManufacturerData, mManufacturerDataMask, mPassiveScan,
                    mAddressType, mIrk);
        }

        /**
         * No SDK check here; fromJsonString and toScanFilter apply their own.
         */
        public @NonNull BleScanFilter.Builder enablePassiveScan() {
            mPassiveScan = true;
            return this;
        }

        /**
         * No null check, so passing null removes the name criterion.
         */
        public @NonNull BleScanFilter.Builder setDeviceName(@NonNull String deviceName) {
            mDeviceName = deviceName;
            return this;
        }
    }
}
