/*
 * Implements AppDatabase for Room by building each DAO on first use, handing schema creation and
 * validation to SchemaOpenDelegate, and telling Room which tables to watch, which auto migrations
 * to apply and which type converters each DAO needs. Room asks for the create and getRequired
 * overrides while it sets the database up. Every DAO gets this database as its constructor
 * argument and is kept in a Lazy field, so all callers of an accessor share one instance per
 * database object. The same 28 table names appear in clearAllTables and createInvalidationTracker,
 * and both lists must stay in step with the schema.
 */
package com.samsung.android.app.find.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import app.data.local.AddDevicesSubTypeAndBatteryTable
import app.data.local.AddDevicesSupportFeaturesColumn
import app.data.local.AddObtaZoRequestTimeColumn
import app.data.local.AddGeofencingDirectionAndPausedColumns
import app.data.local.AddGeofencingNotificationBlockingColumn
import app.data.local.AddGeofencingWifiFields
import app.data.local.AddHistoryGeofenceLocationColumn
import app.data.local.AddHistoryUnitsColumn
import app.data.local.AddItemHistoryConnectedInfoColumn
import app.data.local.AddItemHistoryDirtyColumn
import app.data.local.AddItemShareDataFromDeviceNameColumn
import app.data.local.AddLbaSafePlaceIsInsideColumn
import app.data.local.AddNoticeCountryAndExcludeColumns
import app.data.local.AddShareDataSuppressNotiColumn
import app.data.local.AddSocialIdFlagColumns
import app.data.local.AddDevicesSaDeviceIdColumn
import app.data.local.CreateAddressCacheTable
import app.data.local.CreateObtaZoTable
import app.data.local.CreateGeofencingTable
import app.data.local.CreateLbaTables
import app.data.local.CreateRecommendedSafePlaceLocationTable
import app.data.local.CreateWeltaTroTable
import app.data.local.CreateUserIdMapTable
import app.data.local.Migration35To36
import app.data.local.RebuildRecommendedSafePlaceLocationTable
import app.data.local.RebuildSafePlaceTable
import app.data.local.RebuildUsersTables
import app.data.local.SchemaOpenDelegate
import app.data.ItemShareDataDaoImpl
import app.data.UserOrderDaoImpl
import app.data.AddressCacheDaoImpl
import app.data.ManagePeopleDaoImpl
import app.data.BatteryInfoDao
import app.data.BatteryInfoDao_Impl
import app.data.BatteryInfoEntityDao
import app.data.DatabaseMarker
import app.data.DeviceDaoImpl
import app.data.DeviceDao
import app.data.DeviceFavoriteDao
import app.data.DeviceShareDataDaoImpl
import app.data.DeviceShareDataEntityDao
import app.data.EmptyMarker
import app.data.ObtaZoDaoImpl
import app.data.ObtaZoMarker
import app.data.GeofencingDao
import app.data.GeofencingDao_Impl
import app.data.HistoryDao
import app.data.HistoryEntityDao
import app.data.ItemHistoryDaoImpl
import app.data.ItemHistoryEntityDao
import app.data.ItemHistorySyncStatusDao
import app.data.ItemShareDataDaoBase
import app.data.ItemUserOrderDao_Impl
import app.data.LbaDeviceDao
import app.data.LbaDeviceDaoImpl
import app.data.LocalLocationDaoImpl
import app.data.LocalPeopleEntityDao
import app.data.LocalUserDao
import app.data.ManageDeviceDao
import app.data.ManageDeviceDaoApi
import app.data.ManageItemDao
import app.data.ManagedPeopleDaoBase
import app.data.NoticeDao_Impl
import app.data.NoticeDataSource
import app.data.ProductInfoDao
import app.data.RecommendedSafePlaceDao
import app.data.RecommendedSafePlaceDaoImpl
import app.data.WeltaTroDao
import app.data.WeltaTroDaoImpl
import app.data.RepDeviceDao
import app.data.RepDeviceDao_Impl
import app.data.SAUserDao
import app.data.SafePlaceDao
import app.data.SafePlaceDaoImpl
import app.data.ShareDataDao
import app.data.ShareDataDaoApi
import app.data.ShareDataEntityDao
import app.data.StoreMarker
import app.data.UserIdMapDaoImpl
import app.data.UserOrderDaoBase
import app.data.AddressCacheDao

/**
 * The underscore-prefixed local names trip the LocalVariableName inspection, so it is silenced for
 * the whole class along with unchecked-cast warnings.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy defaults to synchronized mode, so the first accessor call from any thread
     * builds the implementation with this database and every later call returns that same object;
     * a DAO nobody asks for is never built.
     */
    private val _localPeopleEntityDao: Lazy<LocalPeopleEntityDao> = lazy { LocalUserDao(this) }

    private val _localDeviceEntityDao: Lazy<DeviceDao> = lazy { DeviceDaoImpl(this) }

    private val _localRepDeviceEntityDao: Lazy<RepDeviceDao> = lazy { RepDeviceDao_Impl(this) }

    private val _managePeopleEntityDao: Lazy<ManagedPeopleDaoBase> = lazy { ManagePeopleDaoImpl(this) }

    /**
     * Typed as NoticeDataSource but filled with ProductInfoDao; productInfoEntityDao returns it
     * and getRequiredTypeConverterClasses keys its converters by NoticeDataSource, so the field
     * type, the accessor's return type and that key must change together.
     */
    private val _productInfoEntityDao: Lazy<NoticeDataSource> = lazy { ProductInfoDao(this) }

    private val _shareDataEntityDao: Lazy<ShareDataEntityDao> = lazy { ShareDataDao(this) }

    /**
     * This field backs favoriteEntryDao and the next one backs favoriteItemEntityDao, so accessor
     * and field names do not line up; keep that pairing when renaming either.
     */
    private val _manageDeviceEntityDao: Lazy<DeviceFavoriteDao> = lazy { ManageDeviceDao(this) }

    private val _manageItemEntityDao: Lazy<ManageDeviceDaoApi> = lazy { ManageItemDao(this) }

    private val _itemHistoryEntityDao: Lazy<ItemHistoryEntityDao> = lazy { ItemHistoryDaoImpl(this) }

    /**
     * ItemHistorySyncStatusDao is both the declared type and the class constructed here, and its
     * converter entry names the same class as key and source.
     */
    private val _itemHistorySyncStatusEntityDao: Lazy<ItemHistorySyncStatusDao> =
            lazy { ItemHistorySyncStatusDao(this) }

    private val _sAGroupUserEntityDao: Lazy<StoreMarker> = lazy { SAUserDao(this) }

    private val _userOrderEntityDao: Lazy<UserOrderDaoBase> = lazy { UserOrderDaoImpl(this) }

    private val _deviceShareDataEntityDao: Lazy<DeviceShareDataEntityDao> = lazy { DeviceShareDataDaoImpl(this) }

    private val _itemShareDataEntityDao: Lazy<ItemShareDataDaoBase> = lazy { ItemShareDataDaoImpl(this) }

    private val _historyEntityDao: Lazy<HistoryEntityDao> = lazy { HistoryDao(this) }

    /**
     * Declared as BatteryInfoDao yet built from ItemUserOrderDao_Impl and returned by
     * itemUserOrderEntityDao; it is a separate object from _batteryInfoEntityDao, which holds a
     * BatteryInfoDao_Impl behind the BatteryInfoEntityDao type.
     */
    private val _itemUserOrderEntityDao: Lazy<BatteryInfoDao> = lazy { ItemUserOrderDao_Impl(this) }

    private val _noticeEntityDao: Lazy<DatabaseMarker> = lazy { NoticeDao_Impl(this) }

    private val _safePlaceEntityDao: Lazy<SafePlaceDao> = lazy { SafePlaceDaoImpl(this) }

    private val _geofencingEntityDao: Lazy<GeofencingDao> = lazy { GeofencingDao_Impl(this) }

    private val _lbaDeviceEntityDao: Lazy<LbaDeviceDao> = lazy { LbaDeviceDaoImpl(this) }

    /**
     * ObtaZoMarker is served by LocalLocationDaoImpl through localLocationEntityDao, while
     * EmptyMarker in the next field is served by ObtaZoDaoImpl through obtaZoEntityDao; the
     * converter map uses the same two pairings.
     */
    private val _localLocationEntityDao: Lazy<ObtaZoMarker> = lazy { LocalLocationDaoImpl(this) }

    private val _obtaZoEntityDao: Lazy<EmptyMarker> = lazy { ObtaZoDaoImpl(this) }

    private val _recommendedSafePlaceLocationEntityDao: Lazy<RecommendedSafePlaceDao> =
            lazy { RecommendedSafePlaceDaoImpl(this) }

    private val _batteryInfoEntityDao: Lazy<BatteryInfoEntityDao> = lazy { BatteryInfoDao_Impl(this) }

    private val _userIdMapEntityDao: Lazy<ShareDataDaoApi> = lazy { UserIdMapDaoImpl(this) }

    private val _weltaTroDao: Lazy<WeltaTroDao> = lazy { WeltaTroDaoImpl(this) }

    private val _addressCacheDao: Lazy<AddressCacheDao> = lazy { AddressCacheDaoImpl(this) }

    /**
     * Room calls this to get the delegate that creates and validates the on-disk schema; passing
     * this lets SchemaOpenDelegate reach back into the database object.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = SchemaOpenDelegate(this)

    /** Lets SchemaOpenDelegate, which sits outside this class, start the invalidation tracker on open. */
    fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

    /** Empties every table of the schema (foreign keys play no part: none are declared). */
    public override fun clearAllTables() {
        // Room deletes every row from each named table, so a table left off this list keeps its
        // data after a clear. The list names the same 28 tables, in the same order, as
        // createInvalidationTracker.
        super.performClear(false, "devices", "managed_data", "location", "users",
                "managed_people_data", "sa_user_role", "rep_device", "product_info", "share_data",
                "manage_item_data", "item_history", "item_history_sync_status", "sa_users",
                "device_share_data", "user_order", "item_share_data", "history", "item_user_order",
                "notice", "lba_safe_place", "lba_device", "geofencing", "family_share",
                "recommended_safe_place_location", "battery", "user_id_map", "remote_consent",
                "address_cache")
    }

    /**
     * Room uses the tracker to learn which listed tables a write touched and to notify observers
     * of them, so a table absent here never signals a change. Both maps stay empty: no table is
     * mapped to an FTS shadow table and no view is mapped to underlying tables, so observers see
     * only direct changes to these 28 tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "devices", "managed_data",
                "location", "users", "managed_people_data", "sa_user_role", "rep_device",
                "product_info", "share_data", "manage_item_data", "item_history",
                "item_history_sync_status", "sa_users", "device_share_data", "user_order",
                "item_share_data", "history", "item_user_order", "notice", "lba_safe_place",
                "lba_device", "geofencing", "family_share", "recommended_safe_place_location",
                "battery", "user_id_map", "remote_consent", "address_cache")
    }

    /**
     * Room collects these once while setting up and adds them to the migrations it knows; each
     * object carries its own start and end version, so Room picks the chain of steps between the
     * stored and current version rather than running the list top to bottom.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        // An older database upgrades only when these objects, together with any manual migrations
        // from the builder, cover every version step up to the current schema; otherwise Room
        // throws unless destructive fallback is allowed.
        _autoMigrations.add(CreateLbaTables())
        _autoMigrations.add(CreateGeofencingTable())
        _autoMigrations.add(AddHistoryUnitsColumn())
        _autoMigrations.add(CreateObtaZoTable())
        _autoMigrations.add(AddItemHistoryDirtyColumn())
        _autoMigrations.add(AddHistoryGeofenceLocationColumn())
        _autoMigrations.add(AddObtaZoRequestTimeColumn())
        _autoMigrations.add(CreateRecommendedSafePlaceLocationTable())
        _autoMigrations.add(AddDevicesSaDeviceIdColumn())
        _autoMigrations.add(RebuildRecommendedSafePlaceLocationTable())
        _autoMigrations.add(AddDevicesSubTypeAndBatteryTable())
        _autoMigrations.add(AddGeofencingDirectionAndPausedColumns())
        _autoMigrations.add(AddNoticeCountryAndExcludeColumns())
        _autoMigrations.add(RebuildUsersTables())
        _autoMigrations.add(AddItemShareDataFromDeviceNameColumn())
        _autoMigrations.add(AddShareDataSuppressNotiColumn())
        _autoMigrations.add(CreateUserIdMapTable())
        _autoMigrations.add(AddSocialIdFlagColumns())
        _autoMigrations.add(AddLbaSafePlaceIsInsideColumn())
        _autoMigrations.add(AddItemHistoryConnectedInfoColumn())
        _autoMigrations.add(AddGeofencingNotificationBlockingColumn())
        _autoMigrations.add(AddDevicesSupportFeaturesColumn())
        _autoMigrations.add(CreateWeltaTroTable())
        _autoMigrations.add(Migration35To36())
        _autoMigrations.add(AddGeofencingWifiFields())
        _autoMigrations.add(RebuildSafePlaceTable())
        _autoMigrations.add(CreateAddressCacheTable())
        return _autoMigrations
    }

    /**
     * Room checks this map while building the database: for each DAO interface it lists the
     * converter classes that the implementation reports through its companion's
     * getRequiredConverters, and any marked as provided must have an instance added to the builder
     * or Room throws. Keys are the interface types the accessors return; values come from the
     * classes built in the Lazy fields.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(DeviceDao::class,
                DeviceDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(DeviceFavoriteDao::class,
                ManageDeviceDao.Companion.getRequiredConverters())
        _typeConvertersMap.put(ObtaZoMarker::class,
                LocalLocationDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(LocalPeopleEntityDao::class,
                LocalUserDao.Companion.getRequiredConverters())
        _typeConvertersMap.put(ManagedPeopleDaoBase::class,
                ManagePeopleDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(RepDeviceDao::class,
                RepDeviceDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(NoticeDataSource::class,
                ProductInfoDao.Companion.getRequiredConverters())
        _typeConvertersMap.put(ShareDataEntityDao::class,
                ShareDataDao.Companion.getRequiredConverters())
        _typeConvertersMap.put(ManageDeviceDaoApi::class,
                ManageItemDao.Companion.getRequiredConverters())
        _typeConvertersMap.put(ItemHistoryEntityDao::class,
                ItemHistoryDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(ItemHistorySyncStatusDao::class,
                ItemHistorySyncStatusDao.Companion.getRequiredConverters())
        _typeConvertersMap.put(StoreMarker::class,
                SAUserDao.Companion.getRequiredConverters())
        _typeConvertersMap.put(DeviceShareDataEntityDao::class,
                DeviceShareDataDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(UserOrderDaoBase::class,
                UserOrderDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(ItemShareDataDaoBase::class,
                ItemShareDataDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(HistoryEntityDao::class,
                HistoryDao.Companion.getRequiredConverters())
        // BatteryInfoDao takes ItemUserOrderDao_Impl's converters because that is the class built
        // for it, while BatteryInfoEntityDao further down takes BatteryInfoDao_Impl's; pairing a
        // key with another class would check the wrong converters.
        _typeConvertersMap.put(BatteryInfoDao::class,
                ItemUserOrderDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(DatabaseMarker::class,
                NoticeDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(SafePlaceDao::class,
                SafePlaceDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(GeofencingDao::class,
                GeofencingDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(LbaDeviceDao::class,
                LbaDeviceDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(EmptyMarker::class,
                ObtaZoDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(RecommendedSafePlaceDao::class,
                RecommendedSafePlaceDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(BatteryInfoEntityDao::class,
                BatteryInfoDao_Impl.Companion.getRequiredConverters())
        _typeConvertersMap.put(ShareDataDaoApi::class,
                UserIdMapDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(WeltaTroDao::class,
                WeltaTroDaoImpl.Companion.getRequiredConverters())
        _typeConvertersMap.put(AddressCacheDao::class,
                AddressCacheDaoImpl.Companion.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * The empty set tells Room that no auto migration above needs an AutoMigrationSpec instance
     * from the builder; adding a migration that does would require listing its spec class here.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Each accessor reads the value of its Lazy field, so the first call builds the DAO and later
     * calls return it, typed as the interface AppDatabase declares.
     */
    public override fun localPeopleEntityDao(): LocalPeopleEntityDao = _localPeopleEntityDao.value

    public override fun localDeviceEntityDao(): DeviceDao = _localDeviceEntityDao.value

    public override fun localRepDeviceEntityDao(): RepDeviceDao = _localRepDeviceEntityDao.value

    public override fun managePeopleEntityDao(): ManagedPeopleDaoBase = _managePeopleEntityDao.value

    public override fun productInfoEntityDao(): NoticeDataSource = _productInfoEntityDao.value

    public override fun shareDataEntityDao(): ShareDataEntityDao = _shareDataEntityDao.value

    public override fun favoriteEntryDao(): DeviceFavoriteDao = _manageDeviceEntityDao.value

    public override fun favoriteItemEntityDao(): ManageDeviceDaoApi = _manageItemEntityDao.value

    public override fun itemHistoryEntityDao(): ItemHistoryEntityDao = _itemHistoryEntityDao.value

    public override fun itemHistorySyncStatusEntityDao(): ItemHistorySyncStatusDao =
            _itemHistorySyncStatusEntityDao.value

    public override fun saGroupUserEntityDao(): StoreMarker = _sAGroupUserEntityDao.value

    public override fun userOrderEntityDao(): UserOrderDaoBase = _userOrderEntityDao.value

    public override fun deviceShareDataEntityDao(): DeviceShareDataEntityDao =
            _deviceShareDataEntityDao.value

    public override fun itemShareDataEntityDao(): ItemShareDataDaoBase = _itemShareDataEntityDao.value

    public override fun historyEntityDao(): HistoryEntityDao = _historyEntityDao.value

    public override fun itemUserOrderEntityDao(): BatteryInfoDao = _itemUserOrderEntityDao.value

    public override fun noticeEntityDao(): DatabaseMarker = _noticeEntityDao.value

    public override fun safePlaceEntityDao(): SafePlaceDao = _safePlaceEntityDao.value

    public override fun geofencingEntityDao(): GeofencingDao = _geofencingEntityDao.value

    public override fun lbaDeviceEntityDao(): LbaDeviceDao = _lbaDeviceEntityDao.value

    public override fun localLocationEntityDao(): ObtaZoMarker = _localLocationEntityDao.value

    public override fun obtaZoEntityDao(): EmptyMarker = _obtaZoEntityDao.value

    public override
            fun recommendedSafePlaceLocationEntityDao(): RecommendedSafePlaceDao = _recommendedSafePlaceLocationEntityDao.value

    public override fun batteryInfoEntityDao(): BatteryInfoEntityDao = _batteryInfoEntityDao.value

    public override fun userIdMapEntityDao(): ShareDataDaoApi = _userIdMapEntityDao.value

    public override fun weltaTroDao(): WeltaTroDao = _weltaTroDao.value

    /**
     * A new DAO in AppDatabase needs a Lazy field, an override like this one and an entry in
     * getRequiredTypeConverterClasses.
     */
    public override fun addressCacheDao(): AddressCacheDao = _addressCacheDao.value
}
