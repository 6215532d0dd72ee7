package app.di;

import app.data.ManageDeviceDaoApi;

import com.samsung.android.app.find.core.database.AppDatabase;

import dagger.internal.Factory;

/**
 * Dagger's static factory for DaoModule.providesManageItemEntityDao: the module method, with the
 * non-null check of a provides method.
 */
public abstract class ManageItemDaoFactory implements Factory {
    public static ManageDeviceDaoApi providesManageItemEntityDao(DaoModule daoModule, AppDatabase appDatabase) {
        ManageDeviceDaoApi manageItemEntityDao = daoModule.providesManageItemEntityDao(appDatabase);
        dagger.internal.Preconditions.checkNotNullFromProvides(manageItemEntityDao);
        return manageItemEntityDao;
    }
}
