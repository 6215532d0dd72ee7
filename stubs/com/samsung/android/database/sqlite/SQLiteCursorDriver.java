/*
 * Stand-in for the maker's secure SQLite library (not served): the cursor driver handed to a
 * CursorFactory. It carries Android's own driver, which the cursor is built on.
 */
package com.samsung.android.database.sqlite;

public final class SQLiteCursorDriver {
    final android.database.sqlite.SQLiteCursorDriver driver;

    SQLiteCursorDriver(android.database.sqlite.SQLiteCursorDriver driver) {
        this.driver = driver;
    }
}
