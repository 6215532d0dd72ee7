/*
 * Has the same logic as ListenerCursorFactory. The support query binds its arguments into the
 * native query through a ProgramWrapper, and then a plain SQLiteCursor is returned over the same
 * driver, SQL and query. This means each cursor runs with that query's current bindings.
 */
package app.database;

import android.database.Cursor;

import com.samsung.android.database.sqlite.SQLiteCursor;
import com.samsung.android.database.sqlite.SQLiteCursorDriver;
import com.samsung.android.database.sqlite.SQLiteDatabase;
import com.samsung.android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import f1.ProgramWrapper;

public final class NotifyingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery listener;

    public NotifyingCursorFactory(SupportSQLiteQuery queryListener) {
        this.listener = queryListener;
    }

    @Override // com.samsung.android.database.sqlite.SQLiteDatabase.CursorFactory
    public Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String sql, SQLiteQuery sQLiteQuery) {
        // Binding runs before the cursor is constructed, so the first fetch already sees the
        // arguments.
        this.listener.bindTo(new ProgramWrapper(sQLiteQuery));
        return new SQLiteCursor(sQLiteCursorDriver, sql, sQLiteQuery);
    }
}
