/*
 * Implements the Room database for StDevice and four tag tables, supplying its DAOs, change
 * tracking, table clearing and open helper. Each DAO getter builds its object on first use with
 * double-checked locking on this instance, then returns the cached one; four getters share the
 * TagDataDaoImpl class and differ only in the integer they pass it. createOpenHelper hands
 * FindRoomSchema to a RoomOpenHelper as the schema delegate Room calls when the database is
 * created or opened, and the static helpers give other code access to the protected callback list
 * and database field.
 */
package com.samsung.android.sdk.find.internal.resource.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import tagdb.DeviceDaoImpl;
import tagdb.FeatureDao;
import tagdb.GeolocationDao;
import tagdb.LinkShareDao;
import tagdb.LostModeDao;
import tagdb.StDeviceDao;
import tagdb.TagDataDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FindRoomDatabase_Impl extends FindRoomDatabase {
    /**
     * Volatile so the unlocked read in each getter sees a fully built DAO; within this class each
     * field is written only inside its getter's lock, and only while still null.
     */
    public volatile TagDataDaoImpl geolocationDao;
    public volatile TagDataDaoImpl lostModeDao;
    public volatile TagDataDaoImpl linkShareDao;
    public volatile DeviceDaoImpl deviceDao;
    public volatile TagDataDaoImpl featureDao;

    // Static accessors for the protected callback list and database field.
    public static List callbacksOf(FindRoomDatabase_Impl impl) {
        // Each of these returns the mCallbacks reference itself, so changes made through any of
        // them affect the database's own list.
        return impl.mCallbacks;
    }

    public static List getCallbacks(FindRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackList(FindRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List readCallbacks(FindRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List currentCallbacks(FindRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List registeredCallbacks(FindRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List databaseCallbacks(FindRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(FindRoomDatabase_Impl impl, SupportSQLiteDatabase database) {
        // Overwrites mDatabase directly, with no lock and no check of the previous value.
        impl.mDatabase = database;
    }

    public static List listCallbacks(FindRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List fetchCallbacks(FindRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final GeolocationDao geolocationDao() {
        TagDataDaoImpl dao;
        // Fast path: once the volatile field is set, it is returned without taking the lock.
        if (geolocationDao != null) return geolocationDao;
        synchronized (this) {
            // Checked again under the lock: if two threads both saw null above, only the first
            // creates the DAO and the second returns that same instance.
            if (geolocationDao == null) {
                // The four TagDataDaoImpl getters each pass a different integer: 0 feature, 1
                // geolocation, 2 link share, 3 lost mode.
                geolocationDao = new TagDataDaoImpl(this, 1);
            }
            dao = geolocationDao;
        }
        return dao;
    }

    @Override
    public final LinkShareDao linkShareDao() {
        if (linkShareDao != null) return linkShareDao;
        synchronized (this) {
            if (linkShareDao == null) {
                // Same double-checked pattern as geolocationDao, passing 2.
                linkShareDao = new TagDataDaoImpl(this, 2);
            }
            TagDataDaoImpl dao = linkShareDao;
            return dao;
        }
    }

    @Override
    public final LostModeDao lostModeDao() {
        if (lostModeDao != null) return lostModeDao;
        synchronized (this) {
            if (lostModeDao == null) {
                // Same pattern, passing 3.
                lostModeDao = new TagDataDaoImpl(this, 3);
            }
            TagDataDaoImpl dao = lostModeDao;
            return dao;
        }
    }

    @Override
    public final FeatureDao featureDao() {
        if (featureDao != null) return featureDao;
        synchronized (this) {
            if (featureDao == null) {
                // Same pattern, passing 0.
                featureDao = new TagDataDaoImpl(this, 0);
            }
            TagDataDaoImpl dao = featureDao;
            return dao;
        }
    }

    @Override
    public final StDeviceDao deviceDao() {
        if (deviceDao != null) return deviceDao;
        synchronized (this) {
            if (deviceDao == null) {
                // The only getter using DeviceDaoImpl, which takes no integer.
                deviceDao = new DeviceDaoImpl(this);
            }
            DeviceDaoImpl dao = deviceDao;
            return dao;
        }
    }

    /** Lets FindRoomSchema start the invalidation tracker when the database opens. */
    public final void initInvalidationTracker(SupportSQLiteDatabase database) {
        internalInitInvalidationTracker(database);
    }

    /** Empties the five tables in one transaction. */
    @Override
    public final void clearAllTables() {
        // Room's check throws when called on the main thread unless main-thread queries were
        // allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `StDevice`");
            // StDevice is cleared first, then each name in FindRoomSchema.TAG_TABLES in array
            // order; if any DELETE throws, setTransactionSuccessful is skipped and endTransaction
            // rolls all of them back.
            for (String table : FindRoomSchema.TAG_TABLES) {
                database.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete; a full WAL checkpoint writes logged changes into
            // the main file, and the cursor is closed at once because only the side effect
            // matters.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open, as when this call is nested in another.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are tracked, so both maps stay empty; observers are notified
        // only for the five table names listed, which must match the schema exactly.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"StDevice", "TagGeolocation", "TagFeature", "TagLostMode", "TagLinkShare"});
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO interface maps to an empty list, so none needs a provided type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(GeolocationDao.class, Collections.EMPTY_LIST);
        hashMap.put(LostModeDao.class, Collections.EMPTY_LIST);
        hashMap.put(LinkShareDao.class, Collections.EMPTY_LIST);
        hashMap.put(StDeviceDao.class, Collections.EMPTY_LIST);
        hashMap.put(FeatureDao.class, Collections.EMPTY_LIST);
        return hashMap;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map map) {
        // No auto-migrations are defined, and the map passed in is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The same identity hash goes to FindRoomSchema and to RoomOpenHelper, which also takes a
        // legacy hash; Room compares these with the hash stored in an existing database when it
        // opens.
        RoomOpenHelper openCallback = new RoomOpenHelper(databaseConfiguration, new FindRoomSchema(this, "d1dd1f23769e2569e31b03ff2f522d81"), "d1dd1f23769e2569e31b03ff2f522d81", "0272aaaacc2180722462ac522694a971");
        Context context = databaseConfiguration.context;
        // Fails immediately if the configuration carries no context.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        String name = databaseConfiguration.name;
        // A null name gives an in-memory database; both boolean options are passed as false.
        SupportSQLiteOpenHelper.Configuration openConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, openCallback, false, false);
        // The factory in the configuration decides which SQLite implementation backs the returned
        // helper.
        return databaseConfiguration.sqliteOpenHelperFactory.create(openConfiguration);
    }
}
