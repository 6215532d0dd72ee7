/*
 * Static provision helper that gets the BatteryInfoDao from DaoModule's
 * providesItemUserOrderEntityDao for the given AppDatabase and fails if the module returns null.
 */
package app.di;

import app.data.BatteryInfoDao;

import com.samsung.android.app.find.core.database.AppDatabase;

import dagger.internal.Factory;

public abstract class ItemUserOrderDaoFactory implements Factory {
    public static BatteryInfoDao providesItemUserOrderEntityDao(DaoModule daoModule, AppDatabase appDatabase) {

        BatteryInfoDao itemUserOrderEntityDao = daoModule.providesItemUserOrderEntityDao(appDatabase);
        dagger.internal.Preconditions.checkNotNullFromProvides(itemUserOrderEntityDao);
        return itemUserOrderEntityDao;
    }
}
