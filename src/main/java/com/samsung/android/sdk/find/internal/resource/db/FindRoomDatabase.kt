package com.samsung.android.sdk.find.internal.resource.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import app.log.Logger2

import tagdb.FeatureDao
import tagdb.GeolocationDao
import tagdb.LinkShareDao
import tagdb.LostModeDao
import tagdb.StDeviceDao

/**
 * Room generates the implementation. Each abstract method below returns the DAO for one table
 * group.
 */
abstract class FindRoomDatabase : RoomDatabase() {

    abstract fun deviceDao(): StDeviceDao

    abstract fun lostModeDao(): LostModeDao

    abstract fun geolocationDao(): GeolocationDao

    abstract fun linkShareDao(): LinkShareDao

    abstract fun featureDao(): FeatureDao

    companion object {

        private var initialized: Boolean = false

        /**
         * Volatile so a write to instance on one thread is seen by every other thread.
         */
        @Volatile
        private var instance: FindRoomDatabase? = null

        /**
         * The one database (find-sdk-v2), built on first use (as FindDatabaseProvider.getDatabase
         * does); a file of the old "find-sdk" database is deleted first. A schema change drops the
         * stored data instead of migrating it.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FindRoomDatabase = instance ?: run {
            val oldDatabase = context.getDatabasePath("find-sdk")
            if (oldDatabase.exists()) {
                Logger2.log("FindRoomDatabase", "createFindRoomDatabase", "old db file exists, remove all old db files")
                SQLiteDatabase.deleteDatabase(oldDatabase)
            }
            Room.databaseBuilder(context.applicationContext, FindRoomDatabase::class.java, "find-sdk-v2")
                .fallbackToDestructiveMigration(true)
                .build()
                .also { instance = it }
        }

        /**
         * Deletes the database file once per process when it exists (the SDK calls this when the
         * file cannot be opened), then returns the instance, as FindDatabaseProvider.recreateDatabase
         * does: a cached instance is returned unchanged.
         */
        @JvmStatic
        @Synchronized
        fun recreate(context: Context): FindRoomDatabase {
            Logger2.log("FindRoomDatabase", "recreateDatabase", "re-creation requested. recreated:$initialized")
            if (!initialized) {
                val databasePath = context.getDatabasePath("find-sdk-v2")
                if (databasePath.exists()) {
                    initialized = true
                    Logger2.log("FindRoomDatabase", "recreateDatabase", "removing existing db files")
                    SQLiteDatabase.deleteDatabase(databasePath)
                }
            }
            return getInstance(context)
        }
    }
}
