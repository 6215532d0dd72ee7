/*
 * Stand-in for the maker's secure SQLite library (not served): the open helper that creates,
 * upgrades and opens a database given its password. It runs on Android's own SQLiteOpenHelper, so
 * versions, migrations and data are real; the password opens the file but does not encrypt it.
 * Each platform connection gets one wrapper, handed to every callback of that connection.
 */
package com.samsung.android.database.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.samsung.android.database.DatabaseErrorHandler;

public abstract class SQLiteSecureOpenHelper {
    private final SQLiteOpenHelper platform;
    private SQLiteDatabase current;

    public SQLiteSecureOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        android.database.sqlite.SQLiteDatabase.CursorFactory platformFactory = factory == null ? null
                : (platformDb, driver, table, query) -> factory.newCursor(wrap(platformDb), new SQLiteCursorDriver(driver), table, new SQLiteQuery(query));
        android.database.DatabaseErrorHandler platformHandler = errorHandler == null ? null
                : platformDb -> errorHandler.onCorruption(wrap(platformDb));
        this.platform = new SQLiteOpenHelper(context, name, platformFactory, version, platformHandler) {
            @Override
            public void onConfigure(android.database.sqlite.SQLiteDatabase db) {
                SQLiteSecureOpenHelper.this.onConfigure(wrap(db));
            }

            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteSecureOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteSecureOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteSecureOpenHelper.this.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(android.database.sqlite.SQLiteDatabase db) {
                SQLiteSecureOpenHelper.this.onOpen(wrap(db));
            }
        };
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (current == null || current.db != db) {
            current = new SQLiteDatabase(db);
        }
        return current;
    }

    public String getDatabaseName() {
        return platform.getDatabaseName();
    }

    public void setWriteAheadLoggingEnabled(boolean enabled) {
        platform.setWriteAheadLoggingEnabled(enabled);
    }

    public synchronized SQLiteDatabase getWritableDatabase(byte[] password) {
        try {
            return wrap(platform.getWritableDatabase());
        } catch (android.database.sqlite.SQLiteCantOpenDatabaseException e) {
            throw new SQLiteCantOpenDatabaseException(e.getMessage(), e);
        }
    }

    public synchronized SQLiteDatabase getReadableDatabase(byte[] password) {
        try {
            return wrap(platform.getReadableDatabase());
        } catch (android.database.sqlite.SQLiteCantOpenDatabaseException e) {
            throw new SQLiteCantOpenDatabaseException(e.getMessage(), e);
        }
    }

    public synchronized void close() {
        platform.close();
        current = null;
    }

    public void onConfigure(SQLiteDatabase db) {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SQLiteDatabase db) {
    }
}
