package app.di;

import app.dagger.check.MarketingActionUtils;
import app.data.BatteryInfoDao;

import com.samsung.android.app.find.core.database.AppDatabase;

import inject.ComponentProvider;

public abstract class ItemUserOrderDaoFactory implements ComponentProvider {
    /**
     * Static factory around the module method that fails on a null DAO rather than passing it on.
     */
    public static BatteryInfoDao providesItemUserOrderEntityDao(DaoModule daoModule, AppDatabase appDatabase) {

        BatteryInfoDao itemUserOrderEntityDao = daoModule.providesItemUserOrderEntityDao(appDatabase);
        MarketingActionUtils.checkNotNull(itemUserOrderEntityDao);
        return itemUserOrderEntityDao;
    }
}
