package app.di;

import app.data.DaoMarker2;

import com.samsung.android.app.find.core.database.AppDatabase;

import dagger.internal.Factory;

/**
 * Dagger's static factory for DaoModule.providesAddressCacheDao: the module method, with the
 * non-null check of a provides method.
 */
public abstract class AddressCacheDaoFactory implements Factory {
    public static DaoMarker2 providesAddressCacheDao(DaoModule daoModule, AppDatabase appDatabase) {
        DaoMarker2 addressCacheDao = daoModule.providesAddressCacheDao(appDatabase);
        dagger.internal.Preconditions.checkNotNullFromProvides(addressCacheDao);
        return addressCacheDao;
    }
}
