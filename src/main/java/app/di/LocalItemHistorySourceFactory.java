/*
 * Static provision helper that asks LocalSourceModule for a LocalItemHistorySource backed by the
 * given ItemShareDataDaoBase, failing through Dagger's null check if none is returned.
 */
package app.di;

import app.data.ItemShareDataDaoBase;
import app.data.local.LocalItemHistorySource;


import dagger.internal.Factory;

public abstract class LocalItemHistorySourceFactory implements Factory {
    public static LocalItemHistorySource provideLocalItemHistorySource(LocalSourceModule localSourceModule, ItemShareDataDaoBase itemShareDataDaoBase) {
        LocalItemHistorySource localItemHistorySource = localSourceModule.provideLocalItemHistorySource(itemShareDataDaoBase);
        dagger.internal.Preconditions.checkNotNullFromProvides(localItemHistorySource);
        return localItemHistorySource;
    }
}
