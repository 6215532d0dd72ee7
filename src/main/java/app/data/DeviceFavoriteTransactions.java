/*
 * Writes favorite devices by clearing the stored entries and then inserting the supplied ones
 * through one DAO object.
 */
package app.data;

import app.entity.ManageDeviceEntity;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceFavoriteTransactions {

    // Replaces the stored entries with the given devices.
    public static void saveFavorite(DeviceFavoriteDao dao, ManageDeviceEntity... manageDeviceData) {
        Intrinsics.checkNotNullParameter(manageDeviceData, "manageDeviceData");

        // The cast requires the DeviceFavoriteDao to also be a ManageDeviceDao; any other
        // implementation throws ClassCastException before anything is deleted.
        ManageDeviceDao manageDeviceDao = (ManageDeviceDao) dao;
        // Delete runs before insert so the result holds only the given devices. They are two
        // separate DAO calls, so a failing insert leaves the entries already removed.
        manageDeviceDao.delete();
        // Arrays.copyOf gives the DAO a fresh array of the same length rather than the caller's
        // varargs array.
        manageDeviceDao.insert(Arrays.copyOf(manageDeviceData, manageDeviceData.length));

    }
}
