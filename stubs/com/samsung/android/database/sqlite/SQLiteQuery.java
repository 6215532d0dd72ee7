/*
 * Stand-in for the maker's secure SQLite library (not served): the query program a CursorFactory
 * receives; binding goes to Android's own SQLiteQuery.
 */
package com.samsung.android.database.sqlite;

public final class SQLiteQuery extends SQLiteProgram {
    final android.database.sqlite.SQLiteQuery query;

    SQLiteQuery(android.database.sqlite.SQLiteQuery query) {
        super(query);
        this.query = query;
    }
}
