/*
 * A cursor factory that lets a support query bind its arguments into the native query, through a
 * ProgramWrapper, just before each cursor is built. It returns a plain SQLiteCursor over the same
 * driver and query, so the bound values are in place before any row is read.
 */
package app.database;

import android.database.Cursor;

import com.samsung.android.database.sqlite.SQLiteCursor;
import com.samsung.android.database.sqlite.SQLiteCursorDriver;
import com.samsung.android.database.sqlite.SQLiteDatabase;
import com.samsung.android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import f1.ProgramWrapper;

public final class ListenerCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery listener;

    public ListenerCursorFactory(SupportSQLiteQuery queryListener) {
        this.listener = queryListener;
    }

    @Override // com.samsung.android.database.sqlite.SQLiteDatabase.CursorFactory
    public Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String sql, SQLiteQuery sQLiteQuery) {
        // The wrapper is created around this query's program, so bindings go to this one execution
        // only.
        this.listener.bindTo(new ProgramWrapper(sQLiteQuery));
        return new SQLiteCursor(sQLiteCursorDriver, sql, sQLiteQuery);
    }
}
