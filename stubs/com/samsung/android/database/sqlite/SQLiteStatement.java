/*
 * Stand-in for the maker's secure SQLite library (not served): a compiled statement, run by
 * Android's own SQLiteStatement.
 */
package com.samsung.android.database.sqlite;

public final class SQLiteStatement extends SQLiteProgram {
    final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public void execute() {
        statement.execute();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }
}
