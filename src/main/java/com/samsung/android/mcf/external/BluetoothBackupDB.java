/*
 * Reads bonded-device records from the bonddevice table of a Bluetooth settings content provider.
 * Rows are chosen by bond state, either paired ones or restored and address-switched ones. Each
 * row is copied into a DeviceProperty. The result is newest first. Any failure yields an empty or
 * shorter list, never null.
 */
package com.samsung.android.mcf.external;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.mcf.common.DLog;

import java.util.ArrayList;

public class BluetoothBackupDB {

    private static final String TAG = "BluetoothBackupDB";

    private static final String ADDRESS = "address";
    private static final String MANUFACTURERDATA = "manufacturerdata";
    private static final String BOND_STATE = "bond_state";
    private static final String TIMESTAMP = "timestamp";

    // Bond states stored in the bonddevice table
    private static final int BONDSTATE_DB_UNBONDED = 0;
    /**
     * Restored is 1 and address-switched is 4; both are selected together when pairedList is
     * false.
     */
    private static final int BONDSTATE_DB_RESTORED = 1;
    private static final int BONDSTATE_DB_BONDED = 2;
    private static final int BONDSTATE_DB_DELETED = 3;
    private static final int BONDSTATE_DB_ADDR_SWITCHED = 4;

    /**
     * One instance per cursor row. Cursor.getString gives null for a NULL column, so both strings
     * may be null.
     */
    public static class DeviceProperty {
        public String mAddress;
        public String mManufacturerData;
        public int mBondState;

    }

    /*
     * Retrieve data needs to be backed up.
     */
    public static ArrayList<DeviceProperty> retrieveBackupDataFromDB(Context context, boolean pairedList) {

        ArrayList<DeviceProperty> result = new ArrayList<>(20);
        Uri CONTENT_URI = Uri.parse("content://com.samsung.bt.btservice.btsettingsprovider/bonddevice");
        ContentResolver resolver;
        // The resolver is assigned inside the condition. A null context or resolver returns the
        // empty list and no query is made.
        if (context == null || (resolver = context.getContentResolver()) == null) {
            return result;
        }

        String selection;
        // For example, pairedList false gives the selection "bond_state == 1 OR bond_state == 4",
        // and true gives "bond_state == 2".
        if (!pairedList) {
            //for restored devices
            selection = "bond_state == " + BONDSTATE_DB_RESTORED
                    + " OR bond_state == " + BONDSTATE_DB_ADDR_SWITCHED;
            DLog.i(TAG, "retrieveBackupDataFromDB", " query restored device");
        } else {
            // for paired devices
            selection = "bond_state == " + BONDSTATE_DB_BONDED;
        }

        // Try-with-resources closes the cursor. A null projection returns all columns, and the
        // sort puts the newest timestamp first.
        try (Cursor cursor = resolver.query(CONTENT_URI, null , selection, null, TIMESTAMP + " DESC")) {
            // Most recent entries first
            if (cursor != null) {
                DLog.e(TAG, "retrieveBackupDataFromDB ", " cursor count: " + cursor.getCount() +
                        ", Columns : " + cursor.getColumnCount());
                // Indexes are looked up once before the loop. A missing column throws
                // IllegalArgumentException, which the catch below turns into an empty result.
                int addressIndex = getIndexOrThrow(cursor, ADDRESS);
                int mfDataIndex = getIndexOrThrow(cursor, MANUFACTURERDATA);
                int statusIndex = getIndexOrThrow(cursor, BOND_STATE);
                // On an empty cursor isAfterLast is already true, so the loop body never runs.
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    DeviceProperty device = new DeviceProperty();
                    device.mAddress = cursor.getString(addressIndex);
                    device.mManufacturerData = cursor.getString(mfDataIndex);
                    device.mBondState = cursor.getInt(statusIndex);
                    result.add(device);
                    DLog.i(TAG, " retrieveBackupDataFromDB backup ", " (" + device.mBondState + ")");
                }
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            // Rows added before an exception in the loop stay in the returned list.
            DLog.e(TAG, "retrieveBackupDataFromDB ", e.getMessage());
        }
        return result;
    }

    /**
     * Cursor.getColumnIndex returns -1 for an unknown name. This turns that case into an
     * exception.
     */
    private static int getIndexOrThrow(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index < 0) {
            throw new IllegalArgumentException("Wrong Index Name :" + column);
        }
        return index;
    }

}
