/*
 * Provider methods that each reject a null AppDatabase through Kotlin's parameter check and then
 * return one DAO from the matching accessor, with no caching here.
 */
package app.di;

import app.data.BatteryInfoDao;
import app.data.DaoMarker;
import app.data.AddressCacheDao;
import app.data.ItemHistoryEntityDao;
import app.data.ItemShareDataDaoBase;
import app.data.ManageDeviceDaoApi;

import com.samsung.android.app.find.core.database.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DaoModule {


    /**
     * Each provider below follows this pattern; the declared return type is whatever the named
     * accessor on AppDatabase yields.
     */
    public final ItemHistoryEntityDao providesItemHistoryEntityDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.itemHistoryEntityDao();
    }

    public final DaoMarker providesItemHistorySyncStatusEntityDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.itemHistorySyncStatusEntityDao();
    }

    public final ItemShareDataDaoBase providesItemShareEntityDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.itemShareDataEntityDao();
    }

    /**
     * Returns a BatteryInfoDao taken from the itemUserOrderEntityDao accessor;
     * ItemUserOrderDaoFactory calls this method.
     */
    public final BatteryInfoDao providesItemUserOrderEntityDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.itemUserOrderEntityDao();
    }

    public final AddressCacheDao providesAddressCacheDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.addressCacheDao();
    }

    /**
     * Returns the ManageDeviceDaoApi taken from the favoriteItemEntityDao accessor.
     */
    public final ManageDeviceDaoApi providesManageItemEntityDao(AppDatabase appDatabase) {
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        return appDatabase.favoriteItemEntityDao();
    }
}
