/*
 * Stand-in for the maker's secure SQLite library (not served): the corruption callback its open
 * helper calls. Only the member the app calls.
 */
package com.samsung.android.database;

import com.samsung.android.database.sqlite.SQLiteDatabase;

public interface DatabaseErrorHandler {
    void onCorruption(SQLiteDatabase database);
}
