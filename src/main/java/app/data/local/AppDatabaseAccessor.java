/*
 * Lazy DAO provider: each instance is bound to one database and one integer selector, and its
 * single method a() maps that selector to one of the database's DAO factory calls. One class
 * serves every DAO type, so the selector fixed at construction decides which DAO a() builds.
 * Because a() returns Object, callers must cast the result to the DAO type that matches the
 * selector they passed.
 */
package app.data.local;

import com.samsung.android.app.find.core.database.AppDatabase_Impl;

public final class AppDatabaseAccessor implements tc.a {
    /**
     * Selector read by a(): values 0 to 25 each pick a specific factory, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int factoryId;
    /**
     * Database passed to every factory call; the accessor receives it and does not create it.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseAccessor(AppDatabase_Impl appDatabase_Impl, int factoryId) {
        this.factoryId = factoryId;
        this.database = appDatabase_Impl;
    }

    /**
     * Each call forwards to a static AppDatabase_Impl factory; whether repeated calls give back
     * the same DAO object depends on those factories.
     */
    @Override // tc.a
    public final Object a() {
        int id = this.factoryId;
        AppDatabase_Impl appDatabase_Impl = this.database;
        switch (id) {
            case 0:
                return AppDatabase_Impl.createLocalDeviceDao(appDatabase_Impl);
            case 1:
                return AppDatabase_Impl.createGeofencingDao(appDatabase_Impl);
            case 2:
                return AppDatabase_Impl.createManageDeviceDao(appDatabase_Impl);
            case 3:
                return AppDatabase_Impl.createLbaDeviceDao(appDatabase_Impl);
            case 4:
                return AppDatabase_Impl.createObtaZoDao(appDatabase_Impl);
            case 5:
                return AppDatabase_Impl.createRecommendedSafePlaceLocationDao(appDatabase_Impl);
            case 6:
                return AppDatabase_Impl.createBatteryInfoDao(appDatabase_Impl);
            case 7:
                return AppDatabase_Impl.createUserIdMapDao(appDatabase_Impl);
            case 8:
                return AppDatabase_Impl.createWeltaTroDao(appDatabase_Impl);
            case 9:
                return AppDatabase_Impl.createAddressCacheDao(appDatabase_Impl);
            case 10:
                return AppDatabase_Impl.createLocalLocationDao(appDatabase_Impl);
            case 11:
                return AppDatabase_Impl.createItemHistorySyncStatusDao(appDatabase_Impl);
            case 12:
                return AppDatabase_Impl.createLocalPeopleDao(appDatabase_Impl);
            case 13:
                return AppDatabase_Impl.createManagePeopleDao(appDatabase_Impl);
            case 14:
                return AppDatabase_Impl.createLocalRepDeviceDao(appDatabase_Impl);
            case 15:
                return AppDatabase_Impl.createProductInfoDao(appDatabase_Impl);
            case 16:
                return AppDatabase_Impl.createShareDataDao(appDatabase_Impl);
            case 17:
                return AppDatabase_Impl.createManageItemDao(appDatabase_Impl);
            case 18:
                return AppDatabase_Impl.createItemHistoryDao(appDatabase_Impl);
            case 19:
                return AppDatabase_Impl.createSaGroupUserDao(appDatabase_Impl);
            case 20:
                return AppDatabase_Impl.createDeviceShareDataDao(appDatabase_Impl);
            case 21:
                return AppDatabase_Impl.createUserOrderDao(appDatabase_Impl);
            case 22:
                return AppDatabase_Impl.createItemShareDataDao(appDatabase_Impl);
            case 23:
                return AppDatabase_Impl.createHistoryDao(appDatabase_Impl);
            case 24:
                return AppDatabase_Impl.createItemUserOrderDao(appDatabase_Impl);
            case 25:
                return AppDatabase_Impl.createNoticeDao(appDatabase_Impl);
            // Every selector that matches no case lands here, not only 26, so an unexpected id
            // produces the createSafePlaceDao result instead of an error. For example, a selector
            // of 99 or -1 returns that same DAO.
            default:
                return AppDatabase_Impl.createSafePlaceDao(appDatabase_Impl);
        }
    }
}
