package app.data;

import app.entity.ManageItemEntity;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * The transaction body of ManageItemDao.saveFavorite: the stored item order is replaced as a whole.
 */
public abstract class ManageItemTransactions {
    public static void saveFavorite(ManageDeviceDaoApi dao, ManageItemEntity... manageItemData) {
        Intrinsics.checkNotNullParameter(manageItemData, "manageItemData");
        ManageItemDao manageItemDao = (ManageItemDao) dao;
        manageItemDao.delete();
        manageItemDao.insert(Arrays.copyOf(manageItemData, manageItemData.length));
    }
}
