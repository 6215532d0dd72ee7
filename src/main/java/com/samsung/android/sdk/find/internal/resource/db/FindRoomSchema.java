package com.samsung.android.sdk.find.internal.resource.db;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema of the Find SDK database (find-sdk-v2) for RoomOpenHelper: the StDevice table and the
 * four two-column tag tables, with the columns the DAOs' statements name (deviceId is each table's
 * key: the update and delete statements match rows by it). Written for FindRoomDatabase_Impl,
 * whose generated delegate is absent from the tree.
 */
public final class FindRoomSchema extends RoomOpenHelper.Delegate {

    public static final int VERSION = 1;

    static final String[] TAG_TABLES = {"TagGeolocation", "TagFeature", "TagLostMode", "TagLinkShare"};

    private final FindRoomDatabase_Impl database;
    private final String identityHash;

    public FindRoomSchema(FindRoomDatabase_Impl database, String identityHash) {
        super(VERSION);
        this.database = database;
        this.identityHash = identityHash;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `StDevice` (`deviceId` TEXT NOT NULL, `name` TEXT NOT NULL, `locationId` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `icon` TEXT, `metadata` TEXT NOT NULL, PRIMARY KEY(`deviceId`))");
        for (String table : TAG_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `" + table + "` (`deviceId` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`deviceId`))");
        }
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(identityHash));
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `StDevice`");
        for (String table : TAG_TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        java.util.List callbacks = FindRoomDatabase_Impl.callbacksOf(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((androidx.room.RoomDatabase.Callback) callback).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        FindRoomDatabase_Impl.setDatabase(database, db);
        database.initInvalidationTracker(db);
        java.util.List callbacks = FindRoomDatabase_Impl.callbacksOf(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((androidx.room.RoomDatabase.Callback) callback).onOpen(db);
            }
        }
    }
}
