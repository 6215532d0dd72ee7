/*
 * Supplies the LocalItemHistorySource after rejecting a null DAO.
 */
package app.di;

import app.data.ItemShareDataDaoBase;
import app.data.local.ItemShareDataRepository;
import app.data.local.LocalItemHistorySource;

import kotlin.jvm.internal.Intrinsics;

public final class LocalSourceModule {
    public final LocalItemHistorySource provideLocalItemHistorySource(ItemShareDataDaoBase itemShareDataEntityDao) {
        Intrinsics.checkNotNullParameter(itemShareDataEntityDao, "itemShareDataEntityDao");
        // Each call creates a new repository around the DAO; any reuse depends on how the caller
        // scopes it.
        return new ItemShareDataRepository(itemShareDataEntityDao);
    }
}
