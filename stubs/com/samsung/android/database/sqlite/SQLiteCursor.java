/*
 * Stand-in for the maker's secure SQLite library (not served): the cursor a CursorFactory builds
 * from the driver and query it was given; rows come from Android's own SQLiteCursor.
 */
package com.samsung.android.database.sqlite;

public class SQLiteCursor extends android.database.sqlite.SQLiteCursor {
    public SQLiteCursor(SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        super(driver.driver, editTable, query.query);
    }
}
