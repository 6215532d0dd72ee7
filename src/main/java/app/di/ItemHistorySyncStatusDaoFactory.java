package app.di;

import app.data.DaoMarker;

import com.samsung.android.app.find.core.database.AppDatabase;

import dagger.internal.Factory;

/**
 * Dagger's static factory for DaoModule.providesItemHistorySyncStatusEntityDao: the module method, with the
 * non-null check of a provides method.
 */
public abstract class ItemHistorySyncStatusDaoFactory implements Factory {
    public static DaoMarker providesItemHistorySyncStatusEntityDao(DaoModule daoModule, AppDatabase appDatabase) {
        DaoMarker itemHistorySyncStatusEntityDao = daoModule.providesItemHistorySyncStatusEntityDao(appDatabase);
        dagger.internal.Preconditions.checkNotNullFromProvides(itemHistorySyncStatusEntityDao);
        return itemHistorySyncStatusEntityDao;
    }
}
