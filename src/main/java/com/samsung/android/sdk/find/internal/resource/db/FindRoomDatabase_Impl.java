package com.samsung.android.sdk.find.internal.resource.db;

import W0.O_2;
import W0.l_2;

import android.content.Context;

import converter.RingStateCallback;

import dao.BleScanListener;
import dao.ConnectionRequest;
import tagdb.DeviceDaoImpl;
import dao.FeatureDao;
import tagdb.LazyViewModel;
import tagdb.ObservableHolder;
import tagdb.TagInsertAdapter;
import tagdb.TagUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteDatabase;
import e1.c_2;

import schema.DatabaseDelegate;

import statement.ModifySafePlaceContinuation;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation; each DAO is created lazily, at most once per database instance.
 */
public final class FindRoomDatabase_Impl extends FindRoomDatabase {
    /**
     * The DAO fields are volatile so the unlocked fast-path reads in the getters see fully
     * published objects.
     */
    public volatile DeviceDaoImpl geolocationDao;
    public volatile LazyViewModel lostModeDao;
    public volatile ConnectionRequest linkShareDao;
    public volatile ObservableHolder deviceDao;
    public volatile FeatureDao featureDao;

    // Static accessors for the protected callback list and database field.
    public static List callbacksOf(FindRoomDatabase_Impl impl) {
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

    /**
     * Replaces the underlying database handle directly; nothing here checks whether one was
     * already set.
     */
    public static void setDatabase(FindRoomDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List listCallbacks(FindRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List fetchCallbacks(FindRoomDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final BleScanListener geolocationDao() {
        DeviceDaoImpl dao;
        // Double-checked locking: the unlocked read skips the monitor once the DAO exists, and the
        // locked recheck stops two threads from both creating one.
        if (geolocationDao != null) return geolocationDao;
        synchronized (this) {
            if (geolocationDao == null) {
                geolocationDao = new DeviceDaoImpl(this);
            }
            dao = geolocationDao;
        }
        return dao;
    }

    @Override
    public final ConnectionRequest linkShareDao() {
        if (linkShareDao != null) return linkShareDao;
        synchronized (this) {
            if (linkShareDao == null) {
                linkShareDao = new ConnectionRequest(this);
            }
            ConnectionRequest dao = linkShareDao;
            return dao;
        }
    }

    @Override
    public final LazyViewModel lostModeDao() {
        if (lostModeDao != null) return lostModeDao;
        synchronized (this) {
            if (lostModeDao == null) {
                lostModeDao = new LazyViewModel(this);
            }
            LazyViewModel dao = lostModeDao;
            return dao;
        }
    }

    @Override
    public final FeatureDao featureDao() {
        if (featureDao != null) return featureDao;
        synchronized (this) {
            if (featureDao == null) {
                featureDao = new FeatureDao(this);
            }
            FeatureDao dao = featureDao;
            return dao;
        }
    }

    @Override
    public final ObservableHolder deviceDao() {
        if (deviceDao != null) return deviceDao;
        synchronized (this) {
            if (deviceDao == null) {
                // Every adapter is wired into the local object before it is assigned to the
                // volatile field, so no other thread can see a half-built DAO.
                ObservableHolder created = new ObservableHolder();
                created.converter = new RingStateCallback(11);
                created.database = this;
                created.insertAdapter = new TagInsertAdapter(created, this, 3);
                created.deleteAdapter = new ModifySafePlaceContinuation(this, 5);
                created.updateAdapter = new TagUpdateAdapter(created, this, 3);
                deviceDao = created;
            }
            ObservableHolder dao = deviceDao;
            return dao;
        }
    }

    @Override
    public final l_2 createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // These five table names are the ones whose changes get tracked; a new entity table must
        // be added here or its observers won't be notified.
        return new l_2(this, shadowTables, viewTables, new String[]{"StDevice", "TagGeolocation", "TagFeature", "TagLostMode", "TagLinkShare"});
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO type maps to an empty list because none of them needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(BleScanListener.class, Collections.EMPTY_LIST);
        hashMap.put(LazyViewModel.class, Collections.EMPTY_LIST);
        hashMap.put(ConnectionRequest.class, Collections.EMPTY_LIST);
        hashMap.put(ObservableHolder.class, Collections.EMPTY_LIST);
        hashMap.put(FeatureDao.class, Collections.EMPTY_LIST);
        return hashMap;
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No automatic migrations are declared; schema changes need manual migrations.
        return Arrays.asList(new Z0.b_2[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final c_2 createOpenHelper(W0.a databaseConfiguration) {
        // The two strings are schema identity hashes checked when the database is opened; they
        // must change together with the schema.
        O_2 openCallback = new O_2(databaseConfiguration, new DatabaseDelegate(this), "d1dd1f23769e2569e31b03ff2f522d81", "0272aaaacc2180722462ac522694a971");
        Context context = databaseConfiguration.a;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        String name = databaseConfiguration.b;
        // The two false flags are passed to the open-helper configuration unchanged from this
        // call.
        Hb.a openConfiguration = new Hb.a(context, name, openCallback, false, false);
        return databaseConfiguration.c.l(openConfiguration);
    }
}
