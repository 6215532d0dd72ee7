package app.di;

import app.data.ItemShareDataDaoBase;
import app.data.local.LocalItemHistorySource;

import app.dagger.check.MarketingActionUtils;

import inject.ComponentProvider;

public abstract class LocalItemHistorySourceFactory implements ComponentProvider {
    /**
     * Builds the local history source from the module and checks the result is not null before
     * returning it.
     */
    public static LocalItemHistorySource provideLocalItemHistorySource(LocalSourceModule localSourceModule, ItemShareDataDaoBase itemShareDataDaoBase) {
        LocalItemHistorySource localItemHistorySource = localSourceModule.provideLocalItemHistorySource(itemShareDataDaoBase);
        MarketingActionUtils.checkNotNull(localItemHistorySource);
        return localItemHistorySource;
    }
}
