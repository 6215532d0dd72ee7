package app.di;

import app.data.ItemShareDataDaoBase;

import com.samsung.android.app.find.core.database.AppDatabase;

import dagger.internal.Factory;

/**
 * Dagger's static factory for DaoModule.providesItemShareEntityDao: the module method, with the
 * non-null check of a provides method.
 */
public abstract class ItemShareDaoFactory implements Factory {
    public static ItemShareDataDaoBase providesItemShareEntityDao(DaoModule daoModule, AppDatabase appDatabase) {
        ItemShareDataDaoBase itemShareEntityDao = daoModule.providesItemShareEntityDao(appDatabase);
        dagger.internal.Preconditions.checkNotNullFromProvides(itemShareEntityDao);
        return itemShareEntityDao;
    }
}
