package com.samsung.android.sdk.find.internal.resource.db

import androidx.room.RoomDatabase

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
    }
}
