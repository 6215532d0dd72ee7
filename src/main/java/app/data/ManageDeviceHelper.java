/*
 * Saves favorites as two DAO calls in a fixed order: delete() first, then insert() with a fresh
 * copy of the given array.
 */
package app.data;

import app.entity.ManageItemEntity;
import uc.Intrinsics;
import java.util.Arrays;

public abstract class ManageDeviceHelper {
    public static void saveFavorite(ManageDeviceDaoApi manageDeviceDaoApi, ManageItemEntity... manageItemData) {
        Intrinsics.f(manageItemData, "manageItemData");
        ManageDeviceDaoApi command = manageDeviceDaoApi;
        command.delete();
        command.insert((ManageItemEntity[]) Arrays.copyOf(manageItemData, manageItemData.length));
    }
}
