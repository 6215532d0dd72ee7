package app.di;

import app.data.AddressCacheDao;

import com.samsung.android.app.find.core.database.AppDatabase;

import dagger.internal.Factory;

/**
 * Dagger's static factory for DaoModule.providesAddressCacheDao: the module method, with the
 * non-null check of a provides method.
 */
public abstract class AddressCacheDaoFactory implements Factory {
    public static AddressCacheDao providesAddressCacheDao(DaoModule daoModule, AppDatabase appDatabase) {
        AddressCacheDao addressCacheDao = daoModule.providesAddressCacheDao(appDatabase);
        dagger.internal.Preconditions.checkNotNullFromProvides(addressCacheDao);
        return addressCacheDao;
    }
}
