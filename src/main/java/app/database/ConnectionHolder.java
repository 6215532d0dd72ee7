/*
 * Adapts one secure SQLite connection to the SupportSQLiteDatabase interface that Room's callbacks
 * use. Most members forward straight to the wrapped database. compileStatement wraps each compiled
 * statement in SecureStatement. Queries run through rawQueryWithFactory with a cursor factory that
 * is handed the query object. delete and update build their own SQL text, compile it through
 * compileStatement and bind the arguments with SimpleSQLiteQuery.bind, so they take the same
 * statement path.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

/**
 * SupportSQLiteDatabase over one secure SQLite connection; EncryptedOpenHelper keeps one per live
 * connection and hands it to the Room callbacks.
 */
public final class ConnectionHolder implements SupportSQLiteDatabase {
    /**
     * Prefixes for the UPDATE statement, indexed by the conflictAlgorithm argument: 0 adds
     * nothing, and 1 to 5 give ROLLBACK, ABORT, FAIL, IGNORE and REPLACE, in the order of
     * Android's SQLiteDatabase CONFLICT_ constants. An index outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] CONFLICT_VALUES = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    /**
     * Shared empty selection-args array for raw queries. A SupportSQLiteQuery's own bind arguments
     * are not passed here; they reach the database only through the cursor factory, which is given
     * the query.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    public final SQLiteDatabase database;

    public ConnectionHolder(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // Each call compiles a new statement, and delete and update rely on this for their
        // executeUpdateDelete.
        return new SecureStatement(database.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public void beginTransactionWithListener(SQLiteTransactionListener listener) {
        database.beginTransactionWithListener(listener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        database.beginTransactionWithListenerNonExclusive(listener);
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return database.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelayMillis) {
        return database.yieldIfContendedSafely(sleepAfterYieldDelayMillis);
    }

    @Override
    public int getVersion() {
        return database.getVersion();
    }

    @Override
    public void setVersion(int version) {
        database.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return database.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
        return database.setMaximumSize(numBytes);
    }

    @Override
    public long getPageSize() {
        return database.getPageSize();
    }

    @Override
    public void setPageSize(long numBytes) {
        database.setPageSize(numBytes);
    }

    @Override
    public Cursor query(String sql) {
        return query(new SimpleSQLiteQuery(sql));
    }

    @Override
    public Cursor query(String sql, Object[] bindArgs) {
        return query(new SimpleSQLiteQuery(sql, bindArgs));
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        // The SQL text goes in unbound. No cancellation signal is passed, so this overload cannot
        // be cancelled.
        return database.rawQueryWithFactory(new ListenerCursorFactory(query), query.getSql(), EMPTY_STRING_ARRAY, null, null);
    }

    @Override
    public Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        // Takes NotifyingCursorFactory rather than ListenerCursorFactory, and passes the caller's
        // cancellation signal on to the raw query.
        return database.rawQueryWithFactory(new NotifyingCursorFactory(query), query.getSql(), EMPTY_STRING_ARRAY, null, cancellationSignal);
    }

    @Override
    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        return database.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    @Override
    public int delete(String table, String whereClause, Object[] whereArgs) {
        // A null or empty whereClause drops the WHERE part, so every row of the table is deleted.
        // For example, table "t" with clause "id=?" gives "DELETE FROM t WHERE id=?".
        SupportSQLiteStatement statement = compileStatement("DELETE FROM " + table + (whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause));
        SimpleSQLiteQuery.bind(statement, whereArgs);
        // Returns the number of rows the statement changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        // An UPDATE needs at least one SET column, so null or empty values are refused before any
        // SQL is built.
        if (values == null || values.size() == 0) {
            throw new IllegalArgumentException("Empty values");
        }
        int setValuesSize = values.size();
        // SET values take the first bind positions and where arguments follow them. For example,
        // two columns and whereArgs ["x"] give three slots, with "x" at index 2.
        int bindArgsSize = whereArgs == null ? setValuesSize : setValuesSize + whereArgs.length;
        Object[] bindArgs = new Object[bindArgsSize];
        // Because the prefixes carry their own spaces, conflictAlgorithm 5 with table "t" gives
        // "UPDATE  OR REPLACE t SET ", which SQLite accepts.
        StringBuilder sql = new StringBuilder("UPDATE ").append(CONFLICT_VALUES[conflictAlgorithm]).append(table).append(" SET ");
        int i = 0;
        // Columns are written in keySet order, and each value goes into the slot of the same
        // index, so each "col=?" lines up with its argument.
        for (String colName : values.keySet()) {
            sql.append(i > 0 ? "," : "").append(colName);
            bindArgs[i++] = values.get(colName);
            sql.append("=?");
        }
        if (whereArgs != null) {
            // Copies the where arguments after the SET values, shifted by setValuesSize.
            for (i = setValuesSize; i < bindArgsSize; i++) {
                bindArgs[i] = whereArgs[i - setValuesSize];
            }
        }
        // Without a where clause the update applies to every row.
        if (whereClause != null && !whereClause.isEmpty()) {
            sql.append(" WHERE ").append(whereClause);
        }
        SupportSQLiteStatement statement = compileStatement(sql.toString());
        SimpleSQLiteQuery.bind(statement, bindArgs);
        return statement.executeUpdateDelete();
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public boolean isReadOnly() {
        return database.isReadOnly();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public boolean needUpgrade(int newVersion) {
        return database.needUpgrade(newVersion);
    }

    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public void setLocale(Locale locale) {
        database.setLocale(locale);
    }

    @Override
    public void setMaxSqlCacheSize(int cacheSize) {
        database.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean enabled) {
        database.setForeignKeyConstraintsEnabled(enabled);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        return database.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        database.disableWriteAheadLogging();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return database.isDatabaseIntegrityOk();
    }

    @Override
    public void close() {
        database.close();
    }
}
