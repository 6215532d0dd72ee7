/*
 * Stand-in for the maker's secure SQLite library (not served): a compiled program whose arguments
 * are bound by index. Every call is handed on to Android's own SQLiteProgram.
 */
package com.samsung.android.database.sqlite;

import java.io.Closeable;

public abstract class SQLiteProgram implements Closeable {
    final android.database.sqlite.SQLiteProgram program;

    SQLiteProgram(android.database.sqlite.SQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    public void clearBindings() {
        program.clearBindings();
    }

    @Override
    public void close() {
        program.close();
    }
}
