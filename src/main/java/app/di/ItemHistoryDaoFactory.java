package app.di;

import app.data.ItemHistoryEntityDao;

import com.samsung.android.app.find.core.database.AppDatabase;

import dagger.internal.Factory;

/**
 * Dagger's static factory for DaoModule.providesItemHistoryEntityDao: the module method, with the
 * non-null check of a provides method.
 */
public abstract class ItemHistoryDaoFactory implements Factory {
    public static ItemHistoryEntityDao providesItemHistoryEntityDao(DaoModule daoModule, AppDatabase appDatabase) {
        ItemHistoryEntityDao itemHistoryEntityDao = daoModule.providesItemHistoryEntityDao(appDatabase);
        dagger.internal.Preconditions.checkNotNullFromProvides(itemHistoryEntityDao);
        return itemHistoryEntityDao;
    }
}
