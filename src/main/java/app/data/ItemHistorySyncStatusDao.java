/*
 * Reads and writes the item_history_sync_status table. Each public method wraps a static run
 * function, either in a lambda or in a SingleArgQueryDispatcher, and passes it to
 * DBUtil.performBlocking, which runs it on a connection. Reads pass read-only true and transaction
 * false; writes pass false and true, so each write runs in its own transaction. The run functions
 * choose the SQL and hand it to private helpers that prepare, bind, step and always close a
 * statement. The helpers map rows to ItemHistorySyncStatusEntity and turn the integer flag columns
 * into booleans.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import app.entity.ItemHistorySyncStatusEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ItemHistorySyncStatusDao implements DaoMarker {

    public static final ItemHistorySyncConverters Companion = new ItemHistorySyncConverters(null);
    private final RoomDatabase __db;
    /**
     * Created once per DAO and reused for every insertAll. The static insertAllOnConnection
     * reaches it through the dao argument.
     */
    private final EntityInsertAdapter __insertAdapterOfItemHistorySyncStatusEntity;

    public ItemHistorySyncStatusDao(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfItemHistorySyncStatusEntity = new ItemHistorySyncStatusInsertAdapter();
    }

    public ItemHistorySyncStatusEntity getSyncStatus(String deviceId, long date) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Returns null when no row matches both deviceId and date.
        return DBUtil.performBlocking(this.__db, true, false, _c -> ItemHistorySyncStatusDao.runGetSyncStatus(deviceId, date, _c));
    }

    public List<ItemHistorySyncStatusEntity> getSyncStatus(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Runs read-only and outside a transaction, handing deviceId and the selector 7 to
        // SingleArgQueryDispatcher as the block; the result is cast to List unchecked.
        return (List) DBUtil.performBlocking(this.__db, true, false, new SingleArgQueryDispatcher(deviceId, 7));
    }

    public void insertAll(ItemHistorySyncStatusEntity... status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Runs in a write transaction, so a failure part way through the array rolls back every
        // insert in this call.
        DBUtil.performBlocking(this.__db, false, true, _c -> ItemHistorySyncStatusDao.runInsertAll(this, status, _c));
    }

    public void deleteAllSyncStatus() {
        // Clears the table for every device.
        DBUtil.performBlocking(this.__db, false, true, _c -> ItemHistorySyncStatusDao.runDeleteAllSyncStatus(_c));
    }

    public void deleteAllSyncStatus(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Runs as a write transaction, handing deviceId and the selector 6 to
        // SingleArgQueryDispatcher.
        DBUtil.performBlocking(this.__db, false, true, new SingleArgQueryDispatcher(deviceId, 6));
    }

    public void deleteOldSyncStatus(String deviceId, long date) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // The filter is date < ?, so rows strictly older than date go and the row at date stays.
        // For example, date 100 deletes 99 but keeps 100.
        DBUtil.performBlocking(this.__db, false, true, _c -> ItemHistorySyncStatusDao.runDeleteOldSyncStatus(deviceId, date, _c));
    }

    public void deleteStatus(String deviceId, long date) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Deletes only rows whose deviceId and date both match exactly.
        DBUtil.performBlocking(this.__db, false, true, _c -> ItemHistorySyncStatusDao.runDeleteStatus(deviceId, date, _c));
    }

    // Entry points that run each statement on a given connection.
    public static ItemHistorySyncStatusEntity runGetSyncStatus(String deviceId, long date, SQLiteConnection connection) {
        // Reads at most one row; if several rows match, only the first one stepped is returned.
        return querySyncStatusOnConnection("SELECT * FROM item_history_sync_status WHERE deviceId=? AND date=?", deviceId, date, connection);
    }

    public static Unit runDeleteAllSyncStatus(SQLiteConnection connection) {
        return deleteAllOnConnection("DELETE FROM item_history_sync_status", connection);
    }

    public static Unit runDeleteStatus(String deviceId, long date, SQLiteConnection connection) {
        return deleteStatusOnConnection("DELETE FROM item_history_sync_status WHERE deviceId=? AND date=?", deviceId, date, connection);
    }

    public static Unit runDeleteAllSyncStatusForDevice(String deviceId, SQLiteConnection connection) {
        // Binds deviceId to the single placeholder and deletes every row for that device.
        return deleteAllForDeviceOnConnection("DELETE FROM item_history_sync_status WHERE deviceId=?", deviceId, connection);
    }

    /**
     * Takes the DAO because the insert adapter is an instance field, while these entry points are
     * static.
     */
    public static Unit runInsertAll(ItemHistorySyncStatusDao dao, ItemHistorySyncStatusEntity[] status, SQLiteConnection connection) {
        return insertAllOnConnection(dao, status, connection);
    }

    public static List runGetSyncStatusList(String deviceId, SQLiteConnection connection) {
        // ORDER BY date gives ascending dates; with no match, the result is an empty list.
        return querySyncStatusListOnConnection("SELECT * FROM item_history_sync_status WHERE deviceId=? ORDER BY date", deviceId, connection);
    }

    public static Unit runDeleteOldSyncStatus(String deviceId, long date, SQLiteConnection connection) {
        return deleteOldOnConnection("DELETE FROM item_history_sync_status WHERE deviceId=? AND date<?", deviceId, date, connection);
    }

    private static final ItemHistorySyncStatusEntity querySyncStatusOnConnection(String _sql, String deviceId, long date, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The statement is prepared before the try, so finally only closes a statement that
        // exists; a failed prepare throws straight to the caller.
        SQLiteStatement _stmt = _connection.prepare(_sql);
        ItemHistorySyncStatusEntity result = null;
        try {
            _stmt.bindText(1, deviceId);
            _stmt.bindLong(2, date);
            // Column indices are looked up by name once, before stepping. If any named column is
            // absent, this throws before a row is read.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
            int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            int _columnIndexOfLastSyncTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncTime");
            int _columnIndexOfCompleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed");
            int _columnIndexOfChecking = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checking");
            int _columnIndexOfSyncing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncing");
            int _columnIndexOfHasEncrypted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasEncrypted");
            int _columnIndexOfHasHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasHistory");
            // Steps once, so at most one row is read; with no row, result stays null.
            if (_stmt.step()) {
                // id is narrowed to int; each of the five flags is true for any non-zero stored
                // value.
                ItemHistorySyncStatusEntity itemHistorySyncStatusEntity = new ItemHistorySyncStatusEntity((int) _stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfDeviceId), _stmt.getLong(_columnIndexOfDate), _stmt.getLong(_columnIndexOfLastSyncTime), ((int) _stmt.getLong(_columnIndexOfCompleted)) != 0, ((int) _stmt.getLong(_columnIndexOfChecking)) != 0, ((int) _stmt.getLong(_columnIndexOfSyncing)) != 0, ((int) _stmt.getLong(_columnIndexOfHasEncrypted)) != 0, ((int) _stmt.getLong(_columnIndexOfHasHistory)) != 0);
                result = itemHistorySyncStatusEntity;
            }
            return result;
        } catch (Throwable error) {
            // rethrow passes the original Throwable on unwrapped, checked or not.
            throw rethrow(error);
        } finally {
            // Closing in finally frees the statement on success and on error alike.
            _stmt.close();
        }
    }

    private static final List querySyncStatusListOnConnection(String _sql, String deviceId, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, deviceId);
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
            int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
            int _columnIndexOfLastSyncTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastSyncTime");
            int _columnIndexOfCompleted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed");
            int _columnIndexOfChecking = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checking");
            int _columnIndexOfSyncing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "syncing");
            int _columnIndexOfHasEncrypted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasEncrypted");
            int _columnIndexOfHasHistory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasHistory");
            // Each call builds a new list, with one entity added per step in cursor order.
            ArrayList _result = new ArrayList();
            while (_stmt.step()) {
                ItemHistorySyncStatusEntity _item = new ItemHistorySyncStatusEntity((int) _stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfDeviceId), _stmt.getLong(_columnIndexOfDate), _stmt.getLong(_columnIndexOfLastSyncTime), ((int) _stmt.getLong(_columnIndexOfCompleted)) != 0, ((int) _stmt.getLong(_columnIndexOfChecking)) != 0, ((int) _stmt.getLong(_columnIndexOfSyncing)) != 0, ((int) _stmt.getLong(_columnIndexOfHasEncrypted)) != 0, ((int) _stmt.getLong(_columnIndexOfHasHistory)) != 0);
                _result.add(_item);
            }
            return _result;
        } catch (Throwable error) {
            throw rethrow(error);
        } finally {
            _stmt.close();
        }
    }

    private static final Unit insertAllOnConnection(ItemHistorySyncStatusDao dao, ItemHistorySyncStatusEntity[] status, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The adapter binds and runs its INSERT once per array element, so an empty array writes
        // nothing.
        dao.__insertAdapterOfItemHistorySyncStatusEntity.insert(_connection, status);
        return Unit.INSTANCE;
    }

    private static final Unit deleteAllForDeviceOnConnection(String _sql, String deviceId, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, deviceId);
            // One step runs the DELETE; its boolean result is ignored because a delete yields no
            // rows.
            _stmt.step();
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw rethrow(error);
        } finally {
            _stmt.close();
        }
    }

    private static final Unit deleteAllOnConnection(String _sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.step();
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw rethrow(error);
        } finally {
            _stmt.close();
        }
    }

    private static final Unit deleteOldOnConnection(String _sql, String deviceId, long date, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, deviceId);
            _stmt.bindLong(2, date);
            _stmt.step();
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw rethrow(error);
        } finally {
            _stmt.close();
        }
    }

    private static final Unit deleteStatusOnConnection(String _sql, String deviceId, long date, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindText(1, deviceId);
            _stmt.bindLong(2, date);
            _stmt.step();
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw rethrow(error);
        } finally {
            _stmt.close();
        }
    }

    /**
     * T is inferred at each call site, so the unchecked cast lets any Throwable be thrown without
     * declaring it. The method never returns; its RuntimeException return type only lets callers
     * write throw rethrow(error).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
