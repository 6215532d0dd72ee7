/*
 * Adapts a secure SQLite program to the androidx SupportSQLiteProgram interface, so androidx code
 * can bind arguments through it; each method forwards its call unchanged to the wrapped program.
 */
package f1;

import androidx.sqlite.db.SupportSQLiteProgram;

import com.samsung.android.database.sqlite.SQLiteProgram;

/**
 * SupportSQLiteProgram over a secure SQLite program: each binding is handed on to it.
 */
public class ProgramWrapper implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    /**
     * No null check is made, so a null program fails only at the first binding or close call.
     */
    public ProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    /**
     * Indices are passed through unchanged, so they keep SQLite's 1-based numbering.
     */
    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        program.clearBindings();
    }

    @Override
    public void close() {
        program.close();
    }
}
