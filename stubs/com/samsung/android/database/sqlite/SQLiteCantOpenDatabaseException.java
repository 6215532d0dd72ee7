/*
 * Stand-in for the maker's secure SQLite library (not served): thrown when a database file cannot
 * be opened. SQLiteSecureOpenHelper turns Android's own exception of that name into this one.
 */
package com.samsung.android.database.sqlite;

import android.database.sqlite.SQLiteException;

public class SQLiteCantOpenDatabaseException extends SQLiteException {
    public SQLiteCantOpenDatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
