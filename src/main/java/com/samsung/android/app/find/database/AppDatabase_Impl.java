/*
 * Connects AppDatabase to Room by naming the tables whose changes are observed, building the
 * SQLite open helper, listing the ordered schema migrations and declaring which type converters
 * each DAO needs. Room calls these overrides while it initialises the database and keeps what they
 * return. Each DAO getter builds its DAO on first use and caches it in a volatile field, so later
 * calls return the same instance. All getters lock on this same object, so building one DAO
 * briefly blocks building another, but DAOs that already exist are returned without any lock.
 */
package com.samsung.android.app.find.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adapter.DaoProvider;
import callback.DatabaseCallback;
import dao.AccountDao;
import dao.AlertDao;
import dao.AppSettingsDao;
import dao.BackupDao;
import dao.CacheDao;
import dao.CallDao;
import dao.ContactDao;
import dao.DaoFactory;
import dao.DeviceDao;
import dao.DeviceStateDao;
import dao.FamilyDao;
import dao.GeofenceDao;
import dao.HistoryDao;
import dao.LocationDao;
import dao.MemberDao;
import dao.NotificationDao;
import dao.PlaceDao;
import dao.ProfileDao;
import dao.RecordDao;
import dao.SessionDao;
import dao.SettingsDao;
import dao.SyncDao;
import dao.TokenDao;
import dao.TrackingDao;
import dao.UserDao;
import dao.WifiDao;
import storage.Converters;
import storage.SchemaMigration;
import storage.StatusConverters;

/**
 * Final, so the configuration and DAO wiring below cannot be changed by a subclass.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each field caches the DAO of its declared type, not the one its name suggests: lbaDao holds
     * the AccountDao returned by getAccountDao, and userDao holds the BackupDao. Fields start null
     * and are set at most once under the lock, and volatile makes a set field visible to other
     * threads without locking.
     */
    public volatile AccountDao lbaDao;
    public volatile AlertDao itemHistoryDao;
    public volatile AppSettingsDao noticeDao;
    public volatile BackupDao userDao;
    public volatile CacheDao safePlaceDao;
    public volatile CallDao deviceShareDao;
    public volatile ContactDao sharedItemDao;
    public volatile DeviceDao deviceDao;
    public volatile DeviceStateDao lbaDeviceDao;
    public volatile FamilyDao geofenceDao;
    public volatile GeofenceDao historyDao;
    public volatile HistoryDao notificationDao;
    public volatile LocationDao productDao;
    public volatile MemberDao shareDataDao;
    public volatile NotificationDao itemDao;
    public volatile PlaceDao familyDao;
    public volatile ProfileDao geofencingDao;
    public volatile RecordDao recommendDao;
    public volatile SessionDao userIdMapDao;
    public volatile SettingsDao locationDao;
    public volatile SyncDao managedDataDao;
    public volatile TokenDao batteryDao;
    public volatile TrackingDao appDao;
    public volatile UserDao userOrderDao;
    public volatile WifiDao syncStatusDao;

    /**
     * Room uses this tracker to tell observers which tables changed after a write.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views to expand. Only the
        // table names listed here can trigger invalidation, so a new table must be added here or
        // queries that watch it are never refreshed.
        return new InvalidationTracker(
                this,
                new HashMap<String, String>(0),
                new HashMap<String, Set<String>>(0),
                "devices",
                "managed_data",
                "location",
                "users",
                "managed_people_data",
                "sa_user_role",
                "rep_device",
                "product_info",
                "share_data",
                "manage_item_data",
                "item_history",
                "item_history_sync_status",
                "sa_users",
                "device_share_data",
                "user_order",
                "item_share_data",
                "history",
                "item_user_order",
                "notice",
                "lba_safe_place",
                "lba_device",
                "geofencing",
                "family_share",
                "recommended_safe_place_location",
                "battery",
                "user_id_map");
    }

    /**
     * The helper returned here is what Room opens, creates and upgrades the file through.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper checks the two hash strings against the identity stored in an existing
        // database when it opens, so they must change together with the schema. DatabaseCallback
        // receives this database, so it runs with access to it.
        final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(configuration, 
        new DatabaseCallback(this), "0cad4fea94f606ccb1dc12308fc551bd",
        "d5f1c343e6edfa87a9bef8c8b393215d");
        // Context, file name and delegate come from the caller's configuration; both trailing
        // flags are passed as false.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(
        configuration.context, configuration.name, _openHelperDelegate, false, false);
        // The factory chosen in the configuration decides the concrete SQLite helper, so this
        // class does not depend on one implementation.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The spec map is not read, since getRequiredAutoMigrationSpecs asks for no spec classes.
     */
    @Override
    public final List<Migration> getAutoMigrations(
        Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Order matters: the steps run from the lowest version upward, and the last (or only)
        // constructor argument counts 0 to 21 in list order.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        // The first step starts at 12, so versions below 12 have no step in this list.
        _autoMigrations.add(new SchemaMigration(12, 13, 0));
        _autoMigrations.add(new SchemaMigration(13, 14, 1));
        _autoMigrations.add(new SchemaMigration(14, 15, 2));
        _autoMigrations.add(new SchemaMigration(15, 16, 3));
        _autoMigrations.add(new SchemaMigration(16, 17, 4));
        _autoMigrations.add(new SchemaMigration(17, 18, 5));
        _autoMigrations.add(new SchemaMigration(18, 19, 6));
        _autoMigrations.add(new SchemaMigration(19, 20, 7));
        _autoMigrations.add(new SchemaMigration(20, 21, 8));
        // This step and the one at index 13 use the one-argument constructor, unlike their
        // neighbours; keep their position, since the index argument follows list order.
        _autoMigrations.add(new SchemaMigration(9));
        _autoMigrations.add(new SchemaMigration(22, 23, 10));
        _autoMigrations.add(new SchemaMigration(23, 24, 11));
        _autoMigrations.add(new SchemaMigration(24, 25, 12));
        _autoMigrations.add(new SchemaMigration(13));
        _autoMigrations.add(new SchemaMigration(26, 27, 14));
        _autoMigrations.add(new SchemaMigration(27, 28, 15));
        _autoMigrations.add(new SchemaMigration(28, 29, 16));
        _autoMigrations.add(new SchemaMigration(29, 30, 17));
        _autoMigrations.add(new SchemaMigration(30, 31, 18));
        _autoMigrations.add(new SchemaMigration(31, 32, 19));
        _autoMigrations.add(new SchemaMigration(32, 33, 20));
        _autoMigrations.add(new SchemaMigration(33, 34, 21));
        // The last step ends at 34, so the schema version in AppDatabase must be at least 34 for
        // this list to reach it.
        return _autoMigrations;
    }

    /**
     * An empty set means Room requires no AutoMigrationSpec instances to be supplied when the
     * database is built.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    /**
     * Maps each DAO class to the converter classes Room must have registered before that DAO is
     * used; each DAO type cached by this class has an entry here.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(LocationDao.class, Collections.emptyList());
        _typeConvertersMap.put(BackupDao.class, Collections.emptyList());
        _typeConvertersMap.put(MemberDao.class, Collections.emptyList());
        _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
        _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
        _typeConvertersMap.put(PlaceDao.class, Collections.emptyList());
        _typeConvertersMap.put(UserDao.class, Collections.emptyList());
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(SessionDao.class, Collections.emptyList());
        _typeConvertersMap.put(DeviceStateDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
        // AccountDao needs Converters, so building the database without that converter makes Room
        // fail when the DAO is requested.
        _typeConvertersMap.put(AccountDao.class, Arrays.asList(Converters.class));
        _typeConvertersMap.put(CallDao.class, Collections.emptyList());
        _typeConvertersMap.put(SyncDao.class, Collections.emptyList());
        _typeConvertersMap.put(DeviceDao.class, Collections.emptyList());
        _typeConvertersMap.put(TrackingDao.class, Collections.emptyList());
        _typeConvertersMap.put(FamilyDao.class, Collections.emptyList());
        _typeConvertersMap.put(TokenDao.class, Collections.emptyList());
        _typeConvertersMap.put(CacheDao.class, Collections.emptyList());
        _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
        // GeofenceDao shares the Converters dependency with AccountDao.
        _typeConvertersMap.put(GeofenceDao.class, Arrays.asList(Converters.class));
        _typeConvertersMap.put(AlertDao.class, Collections.emptyList());
        _typeConvertersMap.put(WifiDao.class, Collections.emptyList());
        _typeConvertersMap.put(AppSettingsDao.class, Collections.emptyList());
        // RecordDao needs StatusConverters, unlike AccountDao and GeofenceDao; the other DAOs need
        // none.
        _typeConvertersMap.put(RecordDao.class, Arrays.asList(StatusConverters.class));
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second check under
     * the lock stops two racing threads from building two AccountDao instances.
     */
    @Override
    public final AccountDao getAccountDao() {
        if (lbaDao != null) {
            return lbaDao;
        } else {
            // Locking on this, not on a per-DAO lock, is what every getter here shares.
            synchronized(this) {
                // Re-read under the lock because another thread may have set the field between the
                // first check and entering the block.
                if(lbaDao == null) {
                    lbaDao = new AccountDao(this);
                }
                return lbaDao;
            }
        }
    }

    /**
     * AlertDao is cached in itemHistoryDao with the same lazy, locked creation.
     */
    @Override
    public final AlertDao getAlertDao() {
        if (itemHistoryDao != null) {
            return itemHistoryDao;
        } else {
            synchronized(this) {
                if(itemHistoryDao == null) {
                    itemHistoryDao = new AlertDao(this);
                }
                return itemHistoryDao;
            }
        }
    }

    /**
     * AppSettingsDao is held in noticeDao; the first caller builds it, later callers reuse it.
     */
    @Override
    public final AppSettingsDao getAppSettingsDao() {
        if (noticeDao != null) {
            return noticeDao;
        } else {
            synchronized(this) {
                if(noticeDao == null) {
                    noticeDao = new AppSettingsDao(this);
                }
                return noticeDao;
            }
        }
    }

    /**
     * BackupDao is wired by setting fields instead of through a constructor taking the database.
     */
    @Override
    public final BackupDao getBackupDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    // fully initialised before it is published to the volatile field
                    final BackupDao backupDao = new BackupDao();
                    backupDao.database = this;
                    // The integer arguments given to DaoProvider and DaoFactory here differ per
                    // DAO; keep each value as it is when editing, since other getters pass other
                    // values.
                    backupDao.daoProvider = new DaoProvider(this, 20);
                    backupDao.daoFactory = new DaoFactory(this, 20);
                    // Two DaoFactory instances with different integers are held in separate fields
                    // of the same BackupDao.
                    backupDao.secondDaoFactory = new DaoFactory(this, 21);
                    userDao = backupDao;
                }
                return userDao;
            }
        }
    }

    /**
     * CacheDao is stored in safePlaceDao and created once per database instance.
     */
    @Override
    public final CacheDao getCacheDao() {
        if (safePlaceDao != null) {
            return safePlaceDao;
        } else {
            synchronized(this) {
                if(safePlaceDao == null) {
                    safePlaceDao = new CacheDao(this);
                }
                return safePlaceDao;
            }
        }
    }

    /**
     * CallDao lives in deviceShareDao and is built only when first requested.
     */
    @Override
    public final CallDao getCallDao() {
        if (deviceShareDao != null) {
            return deviceShareDao;
        } else {
            synchronized(this) {
                if(deviceShareDao == null) {
                    deviceShareDao = new CallDao(this);
                }
                return deviceShareDao;
            }
        }
    }

    /**
     * ContactDao is kept in sharedItemDao; its creation is serialised with all other getters.
     */
    @Override
    public final ContactDao getContactDao() {
        if (sharedItemDao != null) {
            return sharedItemDao;
        } else {
            synchronized(this) {
                if(sharedItemDao == null) {
                    sharedItemDao = new ContactDao(this);
                }
                return sharedItemDao;
            }
        }
    }

    /**
     * Here the field name matches the DAO type it caches.
     */
    @Override
    public final DeviceDao getDeviceDao() {
        if (deviceDao != null) {
            return deviceDao;
        } else {
            synchronized(this) {
                if(deviceDao == null) {
                    deviceDao = new DeviceDao(this);
                }
                return deviceDao;
            }
        }
    }

    /**
     * DeviceStateDao is cached in lbaDeviceDao.
     */
    @Override
    public final DeviceStateDao getDeviceStateDao() {
        if (lbaDeviceDao != null) {
            return lbaDeviceDao;
        } else {
            synchronized(this) {
                if(lbaDeviceDao == null) {
                    lbaDeviceDao = new DeviceStateDao(this);
                }
                return lbaDeviceDao;
            }
        }
    }

    /**
     * FamilyDao is cached in geofenceDao, while GeofenceDao itself uses historyDao below.
     */
    @Override
    public final FamilyDao getFamilyDao() {
        if (geofenceDao != null) {
            return geofenceDao;
        } else {
            synchronized(this) {
                if(geofenceDao == null) {
                    geofenceDao = new FamilyDao(this);
                }
                return geofenceDao;
            }
        }
    }

    @Override
    public final GeofenceDao getGeofenceDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    historyDao = new GeofenceDao(this);
                }
                return historyDao;
            }
        }
    }

    /**
     * HistoryDao is stored in notificationDao; NotificationDao uses itemDao.
     */
    @Override
    public final HistoryDao getHistoryDao() {
        if (notificationDao != null) {
            return notificationDao;
        } else {
            synchronized(this) {
                if(notificationDao == null) {
                    notificationDao = new HistoryDao(this);
                }
                return notificationDao;
            }
        }
    }

    /**
     * LocationDao is cached in productDao; the locationDao field holds SettingsDao instead.
     */
    @Override
    public final LocationDao getLocationDao() {
        if (productDao != null) {
            return productDao;
        } else {
            synchronized(this) {
                if(productDao == null) {
                    productDao = new LocationDao(this);
                }
                return productDao;
            }
        }
    }

    /**
     * MemberDao is kept in shareDataDao.
     */
    @Override
    public final MemberDao getMemberDao() {
        if (shareDataDao != null) {
            return shareDataDao;
        } else {
            synchronized(this) {
                if(shareDataDao == null) {
                    shareDataDao = new MemberDao(this);
                }
                return shareDataDao;
            }
        }
    }

    @Override
    public final NotificationDao getNotificationDao() {
        if (itemDao != null) {
            return itemDao;
        } else {
            synchronized(this) {
                if(itemDao == null) {
                    itemDao = new NotificationDao(this);
                }
                return itemDao;
            }
        }
    }

    /**
     * PlaceDao, held in familyDao, is wired field by field like BackupDao.
     */
    @Override
    public final PlaceDao getPlaceDao() {
        if (familyDao != null) {
            return familyDao;
        } else {
            synchronized(this) {
                if(familyDao == null) {
                    // Built in a local variable and published to familyDao only after its fields
                    // are set, so a thread on the unlocked path never sees a PlaceDao without its
                    // database or provider.
                    final PlaceDao placeDao = new PlaceDao();
                    placeDao.database = this;
                    placeDao.daoProvider = new DaoProvider(this, 19);
                    familyDao = placeDao;
                }
                return familyDao;
            }
        }
    }

    /**
     * ProfileDao is cached in geofencingDao.
     */
    @Override
    public final ProfileDao getProfileDao() {
        if (geofencingDao != null) {
            return geofencingDao;
        } else {
            synchronized(this) {
                if(geofencingDao == null) {
                    geofencingDao = new ProfileDao(this);
                }
                return geofencingDao;
            }
        }
    }

    /**
     * RecordDao, held in recommendDao, is the DAO that relies on StatusConverters.
     */
    @Override
    public final RecordDao getRecordDao() {
        if (recommendDao != null) {
            return recommendDao;
        } else {
            synchronized(this) {
                if(recommendDao == null) {
                    recommendDao = new RecordDao(this);
                }
                return recommendDao;
            }
        }
    }

    /**
     * SessionDao is cached in userIdMapDao.
     */
    @Override
    public final SessionDao getSessionDao() {
        if (userIdMapDao != null) {
            return userIdMapDao;
        } else {
            synchronized(this) {
                if(userIdMapDao == null) {
                    userIdMapDao = new SessionDao(this);
                }
                return userIdMapDao;
            }
        }
    }

    /**
     * SettingsDao is stored in locationDao and gets one DaoProvider and one DaoFactory.
     */
    @Override
    public final SettingsDao getSettingsDao() {
        if (locationDao != null) {
            return locationDao;
        } else {
            synchronized(this) {
                if(locationDao == null) {
                    // As with BackupDao and PlaceDao, all fields are set on the local before it is
                    // assigned to the volatile field.
                    final SettingsDao settingsDao = new SettingsDao();
                    settingsDao.database = this;
                    settingsDao.daoProvider = new DaoProvider(this, 22);
                    settingsDao.daoFactory = new DaoFactory(this, 23);
                    locationDao = settingsDao;
                }
                return locationDao;
            }
        }
    }

    /**
     * SyncDao is cached in managedDataDao.
     */
    @Override
    public final SyncDao getSyncDao() {
        if (managedDataDao != null) {
            return managedDataDao;
        } else {
            synchronized(this) {
                if(managedDataDao == null) {
                    managedDataDao = new SyncDao(this);
                }
                return managedDataDao;
            }
        }
    }

    /**
     * TokenDao is cached in batteryDao.
     */
    @Override
    public final TokenDao getTokenDao() {
        if (batteryDao != null) {
            return batteryDao;
        } else {
            synchronized(this) {
                if(batteryDao == null) {
                    batteryDao = new TokenDao(this);
                }
                return batteryDao;
            }
        }
    }

    /**
     * TrackingDao is cached in appDao.
     */
    @Override
    public final TrackingDao getTrackingDao() {
        if (appDao != null) {
            return appDao;
        } else {
            synchronized(this) {
                if(appDao == null) {
                    appDao = new TrackingDao(this);
                }
                return appDao;
            }
        }
    }

    /**
     * UserDao is cached in userOrderDao, while the userDao field holds BackupDao.
     */
    @Override
    public final UserDao getUserDao() {
        if (userOrderDao != null) {
            return userOrderDao;
        } else {
            synchronized(this) {
                if(userOrderDao == null) {
                    userOrderDao = new UserDao(this);
                }
                return userOrderDao;
            }
        }
    }

    /**
     * WifiDao is cached in syncStatusDao; like every getter here it returns the same instance for
     * the life of this database object.
     */
    @Override
    public final WifiDao getWifiDao() {
        if (syncStatusDao != null) {
            return syncStatusDao;
        } else {
            synchronized(this) {
                if(syncStatusDao == null) {
                    syncStatusDao = new WifiDao(this);
                }
                return syncStatusDao;
            }
        }
    }
}
