/*
 * Finds paired or synced Bluetooth devices whose stored manufacturer data marks them as
 * call-capable, and indexes each one by a BLE-style address derived from its classic address. The
 * constructor starts a background thread that fills the bonded map and, in mode 1, the synced map
 * from BluetoothBackupDB. It then fires DataReadyCallback. A receiver registered by the
 * constructor refills the bonded map whenever a bond is made or removed. Callers look devices up
 * by scan address or list them, and must call release to unregister the receiver.
 */
package com.samsung.android.mcf.external;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.samsung.android.mcf.common.DLog;
import com.samsung.android.mcf.common.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BluetoothCallHelper {

    private static final String TAG = BluetoothCallHelper.class.getSimpleName();
    /**
     * Modes passed to the constructor; handleDeviceListUpdate compares against the literal 1, so
     * only PAIRED_AND_SYNCED_DEVICES also loads the synced list.
     */
    public static final int PAIRED_DEVICES_ONLY = 0;
    public static final int PAIRED_AND_SYNCED_DEVICES = 1;
    /**
     * Called once per list load on the loader thread, not the main thread, after the maps are
     * filled. It is never called if the constructor finds no Bluetooth adapter.
     */
    public interface DataReadyCallback {
        void onDataReady();
    }

    private Context mContext;

    private boolean mIsReceiverRegistered = false;
    /**
     * Both maps are keyed by the upper-case colon form from getBleMacAddrFromBt, so lookups must
     * use that same form.
     */
    private HashMap<String, BluetoothCallDevice> mBondedCallDevice;
    private HashMap<String, BluetoothCallDevice> mSyncedCallDevice;

    /**
     * Parses one manufacturer-data record: it sorts the record into a type by its service-id bytes
     * at offsets 5 to 7, then pulls out a two-byte device id whose position depends on that type.
     */
    public static class MfData {
        public static final int MANUFACTURER_TYPE_DEFAULT = 0;
        public static final int MANUFACTURER_TYPE_OLD = 1;
        public static final int MANUFACTURER_TYPE_SS_BREDR = 2;
        public static final int MANUFACTURER_TYPE_SS_LE = 3;

        private static final int MANUFACTURER_OFFSET_SS_SERVICE_ID = 5;
        private static final int MANUFACTURER_OFFSET_OLD_SERVICE_ID = 5;
        private static final int MANUFACTURER_OFFSET_OLD_DEVICE_ID = 7;
        private static final int MANUFACTURER_OFFSET_SS_ASSOCIATED_SERVICE_ID = 7;
        private static final int MANUFACTURER_OFFSET_SS_BREDR_ASSOCIATED_SERVICE_DATA = 31;
        private static final int MANUFACTURER_OFFSET_SS_BREDR_ASSOCIATED_SERVICE_DATA_DEVICE_ID = 1;

        private static final int MANUFACTURER_OFFSET_SS_LE_FEATURES = 8;
        private static final byte MANUFACTURER_SS_LE_PACKET_NUMBER_FIELD = 0x01;
        private static final byte MANUFACTURER_SS_LE_PROXIMITY_FIELD = 0x02;
        private static final byte MANUFACTURER_SS_LE_DEVICE_FIELD = 0x04;
        private static final byte MANUFACTURER_SS_LE_CONNECTIVITY_FIELD = 0x08;
        private static final byte MANUFACTURER_SS_LE_ASSOCIATED_SERVICE_DATA_FIELD = 0x10;

        private static final int MANUFACTURER_LENGTH_SS_LE_PACKET_NUMBER = 1;
        private static final int MANUFACTURER_LENGTH_SS_LE_PROXIMITY = 2;
        private static final int MANUFACTURER_LENGTH_SS_LE_DEVICE = 6;
        private static final int MANUFACTURER_LENGTH_SS_LE_CONNECTIVITY = 18;
        /**
         * These offsets and length are static and non-final: setManufacturerType rewrites them for
         * every LE record, so they are shared by all instances and hold the values of the last LE
         * record parsed.
         */
        private static int MANUFACTURER_LENGTH_SS_LE_ASSOCIATED_SERVICE_DATA = 5;

        private static int MANUFACTURER_OFFSET_SS_LE_PACKET_NUMBER = 8;
        private static int MANUFACTURER_OFFSET_SS_LE_PROXIMITY_TYPE = 8;
        private static int MANUFACTURER_OFFSET_SS_LE_DEVICE_TYPE = 8;
        private final static int MANUFACTURER_OFFSET_SS_LE_ASSOCIATED_SERVICE_DATA_DEVICE_ID = 1;
        private static int MANUFACTURER_OFFSET_SS_LE_CONNECTIVITY_TYPE = 8;
        private static int MANUFACTURER_OFFSET_SS_LE_ASSOCIATED_SERVICE_DATA_LENGTH = 8;

        private int mManufacturerType = MANUFACTURER_TYPE_DEFAULT;
        private byte[] mManufacturerRawData = null;
        /**
         * Stays all zeros when no id is found, which isCallSupportDevice then rejects.
         */
        private byte[] mDeviceId = new byte[2];

        /**
         * Copies two bytes only when offset and offset+1 both lie inside data; e.g. with 9 bytes,
         * offset 7 copies bytes 7 and 8, while offset 8 is ignored.
         */
        private void setDeviceId(byte[] data, int offset) {
            if (offset < 0 || offset > data.length - mDeviceId.length) {
                return;
            }
            System.arraycopy(data, offset, mDeviceId, 0, 2);
        }

        /**
         * For BR/EDR the byte at 31 is a length, and the id right after it is read only when that
         * length is positive and the data extends past it; a length of 3 needs at least 35 bytes.
         * For LE, the id follows the length byte that setManufacturerType located.
         */
        private void setDeviceId(byte[] data) {
            switch (mManufacturerType) {
                case MANUFACTURER_TYPE_OLD:
                    setDeviceId(data, MANUFACTURER_OFFSET_OLD_DEVICE_ID);
                    break;
                case MANUFACTURER_TYPE_SS_BREDR:
                    if (data.length <= MANUFACTURER_OFFSET_SS_BREDR_ASSOCIATED_SERVICE_DATA) {
                        break;
                    }
                    int associated_data_length = data[MANUFACTURER_OFFSET_SS_BREDR_ASSOCIATED_SERVICE_DATA] & 0xff;
                    if (associated_data_length > 0 && data.length > (MANUFACTURER_OFFSET_SS_BREDR_ASSOCIATED_SERVICE_DATA + associated_data_length)) {
                        setDeviceId(data, MANUFACTURER_OFFSET_SS_BREDR_ASSOCIATED_SERVICE_DATA + MANUFACTURER_OFFSET_SS_BREDR_ASSOCIATED_SERVICE_DATA_DEVICE_ID);
                    }
                    break;
                case MANUFACTURER_TYPE_SS_LE:
                    if (isSupportFeature(MANUFACTURER_SS_LE_ASSOCIATED_SERVICE_DATA_FIELD)) {
                        setDeviceId(data, MANUFACTURER_OFFSET_SS_LE_ASSOCIATED_SERVICE_DATA_LENGTH + MANUFACTURER_OFFSET_SS_LE_ASSOCIATED_SERVICE_DATA_DEVICE_ID);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Order matters: isSupportFeature reads the raw data, and setDeviceId reads the type and
         * the static offsets. The lock on MfData.class keeps another parse from changing those
         * offsets between the two steps.
         */
        public MfData(byte[] data) {
            synchronized (MfData.class) {
                setManufacturerRawData(data);
                setManufacturerType(data);
                setDeviceId(data);
            }
        }

        /**
         * True only for LE records whose feature byte at offset 8 has every bit of feature set; LE
         * type is only given to records of 9 or more bytes, so that index exists.
         */
        private boolean isSupportFeature(byte feature) {
            return ((mManufacturerType == MANUFACTURER_TYPE_SS_LE) && (mManufacturerRawData != null) && ((mManufacturerRawData[MANUFACTURER_OFFSET_SS_LE_FEATURES] & feature) == feature));
        }

        private void setManufacturerRawData(byte[] mf_Data) {
            mManufacturerRawData = mf_Data;
        }

        /**
         * data must be non-null; records shorter than 9 bytes are DEFAULT without inspection.
         */
        private void setManufacturerType(byte[] data) {
            if (data.length < 9) {
                mManufacturerType = MANUFACTURER_TYPE_DEFAULT;
            } else if (data[MANUFACTURER_OFFSET_OLD_SERVICE_ID] == 0x00 && data[MANUFACTURER_OFFSET_OLD_SERVICE_ID + 1] == 0x02) {
                /* It's old beacon service id. */
                mManufacturerType = MANUFACTURER_TYPE_OLD;
            } else if (data[MANUFACTURER_OFFSET_SS_SERVICE_ID] == 0x09 && data[MANUFACTURER_OFFSET_SS_SERVICE_ID + 2] == 0x00) {
                /* It's SS beacon BR/EDR service id. */
                mManufacturerType = MANUFACTURER_TYPE_SS_BREDR;
            } else if (data[MANUFACTURER_OFFSET_SS_SERVICE_ID] == 0x09 && data[MANUFACTURER_OFFSET_SS_SERVICE_ID + 2] == 0x02) {
                /* It's SS beacon LE service id. */
                mManufacturerType = MANUFACTURER_TYPE_SS_LE;
                // Each set bit from 0 to 4 claims the next bytes in order, with sizes 1, 2, 6 and
                // 18, then a length byte plus its data. E.g. feature 0x11 puts the packet number
                // at 9 and the associated-data length at 10, so the device id is read from bytes
                // 11 and 12.
                byte supportFeature = data[MANUFACTURER_OFFSET_SS_LE_FEATURES];
                // supportFeature have to arrange in ascending order for this
                // parser.
                int offsetPoint = MANUFACTURER_OFFSET_SS_LE_FEATURES + 1;
                for (int bitNum = 0; bitNum < 5; bitNum++) {
                    // Masking one bit yields either 0, which falls to default, or exactly that
                    // flag value, so each case label matches one bit.
                    switch ((byte) (supportFeature & (byte) (1 << bitNum))) {
                        case MANUFACTURER_SS_LE_PACKET_NUMBER_FIELD:
                            MANUFACTURER_OFFSET_SS_LE_PACKET_NUMBER = offsetPoint++;
                            break;
                        case MANUFACTURER_SS_LE_PROXIMITY_FIELD:
                            MANUFACTURER_OFFSET_SS_LE_PROXIMITY_TYPE = offsetPoint;
                            offsetPoint += MANUFACTURER_LENGTH_SS_LE_PROXIMITY;
                            break;
                        case MANUFACTURER_SS_LE_DEVICE_FIELD:
                            MANUFACTURER_OFFSET_SS_LE_DEVICE_TYPE = offsetPoint;
                            offsetPoint += MANUFACTURER_LENGTH_SS_LE_DEVICE;
                            break;
                        case MANUFACTURER_SS_LE_CONNECTIVITY_FIELD:
                            MANUFACTURER_OFFSET_SS_LE_CONNECTIVITY_TYPE = offsetPoint;
                            offsetPoint += MANUFACTURER_LENGTH_SS_LE_CONNECTIVITY;
                            break;
                        case MANUFACTURER_SS_LE_ASSOCIATED_SERVICE_DATA_FIELD:
                            MANUFACTURER_OFFSET_SS_LE_ASSOCIATED_SERVICE_DATA_LENGTH = offsetPoint;
                            // The length byte is read only when it is inside data; otherwise
                            // offsetPoint is not advanced, and setDeviceId's bounds check later
                            // skips the id.
                            if (MANUFACTURER_OFFSET_SS_LE_ASSOCIATED_SERVICE_DATA_LENGTH < data.length) {
                                MANUFACTURER_LENGTH_SS_LE_ASSOCIATED_SERVICE_DATA = ((int) data[MANUFACTURER_OFFSET_SS_LE_ASSOCIATED_SERVICE_DATA_LENGTH]) + 1;
                                offsetPoint += MANUFACTURER_LENGTH_SS_LE_ASSOCIATED_SERVICE_DATA;
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                mManufacturerType = MANUFACTURER_TYPE_DEFAULT;
            }
            return;
        }

        public byte[] getDeviceId() {
            return mDeviceId;
        }

        public byte[] getManufacturerRawData() {
            return mManufacturerRawData;
        }

        public int getManufacturerType() {
            return mManufacturerType;
        }
    }

    public final static byte[] scanfilter = {0x42, 0x09, (byte)0x81, 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0x48};
    public final static byte[] scanMask = {(byte)0xff, (byte)0xff, (byte)0xff, (byte)0xff, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x48};
    public static int Manufacture = 0x75;

    /**
     * Pairs the derived BLE scan address with the BluetoothDevice the adapter returns for the
     * classic address.
     */
    public static class BluetoothCallDevice {
        private String bleScanAddress;
        private BluetoothDevice bluetoothDevice;

        public BluetoothCallDevice(final String bleScanAddr, BluetoothDevice btDevice) {
            this.bleScanAddress = bleScanAddr;
            this.bluetoothDevice = btDevice;
        }

        public String getBleScanAddress() {
            return bleScanAddress;
        }

        public BluetoothDevice getBluetoothDevice() {
            return bluetoothDevice;
        }
    }


    /**
     * Both maps are created before the adapter check, so the getters return empty results even
     * when there is no adapter. Loading is asynchronous, so the maps may still be empty when the
     * constructor returns; wait for onDataReady.
     */
    @SuppressLint("MissingPermission")
    public BluetoothCallHelper(Context context, int mode, DataReadyCallback callback) {
        mContext = context;
        mBondedCallDevice = new HashMap<>(20);
        mSyncedCallDevice = new HashMap<>(20);

        if (BluetoothAdapter.getDefaultAdapter() == null) {
            DLog.e(TAG, "checkBondedDeviceList", "Fail : can't access bluetooth Adapter");
            return;
        }

        updateDeviceList(mode, callback);

        if (!mIsReceiverRegistered) {
            mIsReceiverRegistered = true;
            mContext.registerReceiver(mBroadcastReceiver,
                    new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED),
                    Context.RECEIVER_EXPORTED);
        }
    }

    /**
     * Sets the top two bits of byte 0 and rotates bytes 1 to 5 left by one bit. For example,
     * 00:11:22:33:44:80 becomes C0:22:44:66:88:01. Expects six bytes, and returns a marker string
     * when the hex parse yields none.
     */
    private static String getBleMacAddrFromBt(String BtMacAddr){
        byte[] bte = Utils.hexStringToByteArray(BtMacAddr.replaceAll(":",""));
        if (bte.length == 0){
            return "BT_MAC_BYTE_IS_NULL";
        }
        byte[] b_ble = new byte[6];

        for (int i = 1; i < 6; i++) {
            b_ble[i] = (byte) (((bte[i] & 0x80) >> 7) | ((bte[i] & (byte) 0x7F) << 1));
        }
        b_ble[0] = (byte) (bte[0] | (byte) 0xc0);
        String bleMacAddr = Utils.byteArrayToHexString(b_ble);

        bleMacAddr = bleMacAddr.substring(0, 2) + ":" + bleMacAddr.substring(2, 4) + ":"
                + bleMacAddr.substring(4, 6) + ":" + bleMacAddr.substring(6, 8) + ":"
                + bleMacAddr.substring(8, 10) + ":" + bleMacAddr.substring(10, 12);

        DLog.d(TAG, "getBleMacAddrFromBt :", DLog.secureMac(BtMacAddr) + " //" + DLog.secureMac(bleMacAddr));

        // Upper-casing with a fixed locale gives the same key whatever case the hex helper returns
        // and whatever the device locale is.
        return bleMacAddr.toUpperCase(Locale.ENGLISH);
    }

    /**
     * Returns false for null data or fewer than 9 bytes. Otherwise it returns true only when the
     * device id's first byte is 0x01 and the second is above 1. The second byte is compared as a
     * signed byte, so values 0x80 and above count as negative and fail. E.g. {0x01,0x05} passes,
     * while {0x01,0x01} and the unparsed {0,0} fail.
     */
    private static boolean isCallSupportDevice(byte[] initialManufacturerData) {

        if(initialManufacturerData != null && initialManufacturerData.length >= 9) {
            MfData mfData = new MfData(initialManufacturerData);
            byte[] mf_data = mfData.getManufacturerRawData();
            byte[] device_id = mfData.getDeviceId();

            DLog.i(TAG, "isCallSupportDevice",
                    "manu: " + Utils.byteArrayToHexString(mf_data) + " , deviceID:" + Utils.byteArrayToHexString(device_id));

            //check manufacturer data
            if (device_id[0] == 0x00 || device_id[0] != 0x01 || device_id[1] <= 1) {
                return false;
            } else if (device_id[0] == 0x01 && device_id[1] >= 22 && device_id[1] <= 24) { // beans
                DLog.d(TAG, "isCallSupportDevice", "Beans");
                return true;
            } else if (device_id[0] == 0x01 && device_id[1] >= 2 && device_id[1] <= 10) { // Buds+
                DLog.d(TAG, "isCallSupportDevice", "buds+");
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the loader thread. The bonded list is always refreshed; the synced list only when
     * mode is 1 and BLUETOOTH_PRIVILEGED is granted. The callback fires even when that permission
     * is denied, so callback must be non-null.
     */
    private void handleDeviceListUpdate(int mode, DataReadyCallback callback) {
        updateBondedDeviceList();

        if(1 == mode) {
            if (mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_PRIVILEGED)
                    == PackageManager.PERMISSION_GRANTED) {
                DLog.d(TAG, "updateDeviceList", "BLUETOOTH_PRIVILEGED permission Granted ");
                updateSyncedDeviceList();
            } else {
                DLog.e(TAG, "updateDeviceList", "To get synced device list , need BLUETOOTH_PRIVILEGED permission");
            }
        }
        callback.onDataReady();
    }


    /**
     * Synchronized because the loader thread and the bond-state receiver both call it. The map is
     * cleared before the empty check, so removed devices disappear. Two records that map to the
     * same BLE address keep the later one.
     */
    private synchronized void updateBondedDeviceList() {
        ArrayList<BluetoothBackupDB.DeviceProperty> bondedDeviceList =
                BluetoothBackupDB.retrieveBackupDataFromDB(mContext, true);
        mBondedCallDevice.clear();
        if (bondedDeviceList.isEmpty()) {
            return;
        }

        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();

        for (BluetoothBackupDB.DeviceProperty item : bondedDeviceList) {
            if ((item == null) || (item.mManufacturerData == null)) {
                continue;
            }
            // Records whose manufacturer data is null are skipped above, and isCallSupportDevice
            // rejects records under 9 bytes, so only parsed call-capable devices are added.
            if (isCallSupportDevice(Utils.hexStringToByteArray(item.mManufacturerData))) {

                String bleAddr = getBleMacAddrFromBt(item.mAddress);
                BluetoothCallDevice bluetoothCallDevice= new BluetoothCallDevice(bleAddr, mBtAdapter.getRemoteDevice(item.mAddress));
                mBondedCallDevice.put(bleAddr, bluetoothCallDevice);
            }
        }

        DLog.i(TAG, "updateBondedDeviceList :", "." + bondedDeviceList.size() +
                ">> calldevice " + mBondedCallDevice.size());
    }

    private void updateDeviceList(int mode, DataReadyCallback callback){
        // Each call starts a new thread, so the callback runs off the caller's thread.
        new Thread(() -> handleDeviceListUpdate(mode, callback)).start();
    }

    /**
     * Mirrors updateBondedDeviceList but reads the synced records (false) and is not refreshed by
     * bond broadcasts.
     */
    private void updateSyncedDeviceList() {
        ArrayList<BluetoothBackupDB.DeviceProperty> syncedItemList =
                BluetoothBackupDB.retrieveBackupDataFromDB(mContext, false);
        mSyncedCallDevice.clear();
        if (syncedItemList.isEmpty()) {
            return;
        }

        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();

        for (BluetoothBackupDB.DeviceProperty item : syncedItemList) {
            if ((item == null) || (item.mManufacturerData == null)) {
                continue;
            }
            if (isCallSupportDevice(Utils.hexStringToByteArray(item.mManufacturerData))) {

                String bleAddr = getBleMacAddrFromBt(item.mAddress);
                BluetoothCallDevice bluetoothCallDevice= new BluetoothCallDevice(bleAddr, mBtAdapter.getRemoteDevice(item.mAddress));
                mSyncedCallDevice.put(bleAddr, bluetoothCallDevice);
            }
        }

        DLog.i(TAG, "updateSyncedDeviceList :", "." + syncedItemList.size() +
                ">> calldevice " + mSyncedCallDevice.size());
    }

    /**
     * The bonded map is checked first, so an address present in both maps returns the bonded
     * device. Returns null when the address is in neither map.
     */
    public BluetoothDevice getBluetoothDevice(String scanAddress) {

        if(mBondedCallDevice.containsKey(scanAddress)) {
            DLog.i(TAG, "getBluetoothDevice", "found in bonded Calldevice list ");
            return mBondedCallDevice.get(scanAddress).getBluetoothDevice();
        } else if(mSyncedCallDevice.containsKey(scanAddress)) {
            DLog.i(TAG, "getBluetoothDevice", "found in Synced CallDevice list ");
            return mSyncedCallDevice.get(scanAddress).getBluetoothDevice();
        }
        DLog.w(TAG, "getBluetoothDevice", "can not found bluetooth Device");
        return null;
    }

    /**
     * Returns a copy, so later refreshes do not change a list already handed out.
     */
    public ArrayList<BluetoothCallDevice> getBondedCallDevices() {
        DLog.d(TAG, "getBondedCallDevices", "-");
        return new ArrayList<>(mBondedCallDevice.values());
    }

    public ArrayList<BluetoothCallDevice> getSyncedCallDevices() {
        DLog.d(TAG, "getSyncedCallDevices", "-");
        return new ArrayList<>(mSyncedCallDevice.values());
    }

    public boolean hasBondedCallDevice() {
        DLog.i(TAG, "hasBondedCallDevice", "-");
        return !mBondedCallDevice.isEmpty();
    }

    public boolean hasSyncedCallDevice() {
        DLog.i(TAG, "hasSyncedCallDevice", "-");
        return !mSyncedCallDevice.isEmpty();
    }

    /*----------------------- broadcast receiver --------------------------------------------- */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Only BOND_BONDED and BOND_NONE trigger a refresh; a missing state extra defaults to
        // ERROR and is ignored, as are intermediate states. Only the bonded map is reloaded here.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                final int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
                if (state == BluetoothDevice.BOND_BONDED || state == BluetoothDevice.BOND_NONE) {
                    DLog.i(TAG, "mBroadcastReceiver", "changed bonded device list :" + intent.getStringExtra("EXTRA_DEVICE"));
                    updateBondedDeviceList();
                }
            }
        }
    };

    /**
     * Does nothing unless the receiver was registered, so a second call, or a call after the
     * constructor found no adapter, leaves the maps untouched.
     */
    public void release() {
        if (mIsReceiverRegistered) {
            mIsReceiverRegistered = false;
            mBondedCallDevice.clear();
            mSyncedCallDevice.clear();
            mContext.unregisterReceiver(mBroadcastReceiver);
        }
    }
}
