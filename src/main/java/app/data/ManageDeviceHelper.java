package app.data;

import app.entity.ManageItemEntity;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

/**
 * Replaces the stored items: it deletes everything first, then inserts the given ones.
 */
public abstract class ManageDeviceHelper {
    public static void saveFavorite(ManageDeviceDaoApi manageDeviceDaoApi, ManageItemEntity... manageItemData) {
        Intrinsics.checkNotNullParameter(manageItemData, "manageItemData");
        ItemHistoryDaoHelper command = (ItemHistoryDaoHelper) manageDeviceDaoApi;
        // If the insert fails after the delete, the store is left empty unless the caller wraps
        // both in a transaction.
        command.delete();
        command.insert((ManageItemEntity[]) Arrays.copyOf(manageItemData, manageItemData.length));
    }
}
