/*
 * Declares the Room database contract as an abstract RoomDatabase subclass with one accessor per
 * data access interface, while construction, schema handling, migrations and change tracking are
 * left to AppDatabase_Impl. Callers get the database object once and fetch DAOs through these
 * accessors. Several accessor names differ from the interface they return (itemUserOrderEntityDao
 * returns BatteryInfoDao, productInfoEntityDao returns NoticeDataSource), so the return type, not
 * the name, says which DAO a caller gets.
 */
package com.samsung.android.app.find.core.database

import androidx.room.RoomDatabase
import app.data.BatteryInfoDao
import app.data.BatteryInfoEntityDao
import app.data.DatabaseMarker
import app.data.AddressCacheDao
import app.data.DeviceDao
import app.data.DeviceFavoriteDao
import app.data.DeviceShareDataEntityDao
import app.data.EmptyMarker
import app.data.ObtaZoMarker
import app.data.GeofencingDao
import app.data.HistoryEntityDao
import app.data.ItemHistoryEntityDao
import app.data.ItemHistorySyncStatusDao
import app.data.ItemShareDataDaoBase
import app.data.LbaDeviceDao
import app.data.LocalPeopleEntityDao
import app.data.ManageDeviceDaoApi
import app.data.ManagedPeopleDaoBase
import app.data.NoticeDataSource
import app.data.RecommendedSafePlaceDao
import app.data.WeltaTroDao
import app.data.RepDeviceDao
import app.data.SafePlaceDao
import app.data.ShareDataEntityDao
import app.data.StoreMarker
import app.data.UserOrderDaoBase
import app.data.ShareDataDaoApi

/**
 * Abstract so that AppDatabase_Impl can supply every accessor: each of the 27 accessors below has
 * one matching override there, returning a single lazily built instance per database object.
 * Adding a DAO here also needs a field and an override in AppDatabase_Impl, or that class stops
 * compiling.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun localPeopleEntityDao(): LocalPeopleEntityDao
    abstract fun localDeviceEntityDao(): DeviceDao
    abstract fun localRepDeviceEntityDao(): RepDeviceDao
    abstract fun managePeopleEntityDao(): ManagedPeopleDaoBase
    abstract fun shareDataEntityDao(): ShareDataEntityDao
    abstract fun favoriteEntryDao(): DeviceFavoriteDao
    abstract fun itemHistoryEntityDao(): ItemHistoryEntityDao
    abstract fun itemHistorySyncStatusEntityDao(): ItemHistorySyncStatusDao
    abstract fun saGroupUserEntityDao(): StoreMarker
    abstract fun userOrderEntityDao(): UserOrderDaoBase
    abstract fun deviceShareDataEntityDao(): DeviceShareDataEntityDao
    abstract fun itemShareDataEntityDao(): ItemShareDataDaoBase
    abstract fun historyEntityDao(): HistoryEntityDao
    abstract fun itemUserOrderEntityDao(): BatteryInfoDao
    abstract fun noticeEntityDao(): DatabaseMarker
    abstract fun safePlaceEntityDao(): SafePlaceDao
    abstract fun geofencingEntityDao(): GeofencingDao
    abstract fun lbaDeviceEntityDao(): LbaDeviceDao
    abstract fun localLocationEntityDao(): ObtaZoMarker
    abstract fun obtaZoEntityDao(): EmptyMarker
    abstract fun recommendedSafePlaceLocationEntityDao(): RecommendedSafePlaceDao
    abstract fun batteryInfoEntityDao(): BatteryInfoEntityDao
    abstract fun weltaTroDao(): WeltaTroDao
    abstract fun addressCacheDao(): AddressCacheDao
    abstract fun productInfoEntityDao(): NoticeDataSource
    abstract fun userIdMapEntityDao(): ShareDataDaoApi
    abstract fun favoriteItemEntityDao(): ManageDeviceDaoApi
}
