/*
 * Data access for the history table. Each public method hands a lambda to Room, and the lambda
 * forwards to a public static run* bridge. The bridge calls a private worker that holds the SQL
 * and receives the SQLiteConnection. Each worker prepares one statement, steps it and closes it in
 * finally, except insertInternal, which leaves statement handling to the HistoryInsertAdapter
 * built in the constructor.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import app.entity.HistoryEntry;
import androidx.room.util.SQLiteStatementUtil;
import kotlinx.coroutines.flow.Flow;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.DBUtil;

/**
 * DAO for the history table. Each write runs through DBUtil.performBlocking on __db, and
 * reads are exposed as a Flow.
 */
public final class HistoryDao implements HistoryEntityDao {

    /**
     * The database every operation runs against; it is set once, after the null check.
     */
    private final RoomDatabase __db;

    /**
     * Built once per DAO and shared by every insert call.
     */
    private final EntityInsertAdapter __insertAdapterOfHistoryEntity;
    public static final SafePlaceDaoCompanion Companion = new SafePlaceDaoCompanion(null);

    public HistoryDao(RoomDatabase __db) {

        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;


        this.__insertAdapterOfHistoryEntity = new HistoryInsertAdapter();
    }

    @Override
    public void deleteAllHistory() {

        // The arguments false and true mean not read-only and run inside a transaction.
        DBUtil.performBlocking(this.__db, false, true, _c -> HistoryDao.runDeleteAllHistory(_c));
    }

    @Override
    public void deleteHistory(long timeStamp) {
        // timeStamp is captured by the lambda and bound only when the transaction runs.
        DBUtil.performBlocking(this.__db, false, true, _c -> HistoryDao.runDeleteHistory(timeStamp, _c));
    }
    public static Unit runDeleteHistory(long timeStamp, SQLiteConnection it) {
        // Removes every row at or before the cut-off. With rows at 100, 200 and 300, a call with
        // 200 leaves only the row at 300.
        return deleteHistoryInternal("DELETE FROM history WHERE timeStamp <= ?", timeStamp, it);
    }
    @Override
    public Flow getAllHistory() {
        // This read is not wrapped in a transaction; the String array names the tables whose
        // changes make the Flow run the query again.
        return FlowUtil.createFlow(this.__db, false, new String[]{"history"}, _c -> HistoryDao.runGetAllHistory(_c));
    }

    public static List runGetAllHistory(SQLiteConnection it) {
        return getAllHistoryInternal("SELECT * FROM history", it);
    }

    @Override
    public void insert(HistoryEntry history) {
        Intrinsics.checkNotNullParameter(history, "history");
        // The null check runs on the caller's thread, before any transaction is opened.
        DBUtil.performBlocking(this.__db, false, true, _c -> HistoryDao.runInsert(this, history, _c));
    }
    public static Unit runInsert(HistoryDao historyDao, HistoryEntry history, SQLiteConnection it) {
        return insertInternal(historyDao, history, it);
    }
    public static Unit runDeleteAllHistory(SQLiteConnection it) {
        return deleteAllHistoryInternal("DELETE FROM history", it);
    }

    private static final Unit deleteAllHistoryInternal(String _sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");

        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // A single step runs the DELETE; no rows are read back.
            _stmt.step();

        } finally {
            // Closing in finally releases the statement even when step throws; the exception still
            // propagates out through performBlocking.
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
    private static final Unit deleteHistoryInternal(String _sql, long timeStamp, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");

        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // SQLiteStatement parameters are 1-based, and there is exactly one placeholder in the
            // DELETE.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, timeStamp);
            _stmt.step();

        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
    private static final List getAllHistoryInternal(String _sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");

        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Column positions are looked up by name once per query; a missing column throws
            // before any row is read.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfHistoryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historyType");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfUserName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userName");
            int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
            int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
            int _columnIndexOfFromNode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromNode");
            int _columnIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeStamp");
            int _columnIndexOfTabType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tabType");
            int _columnIndexOfUnits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "units");
            int _columnIndexOfGeofenceLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "geofenceLocation");
            int _columnIndexOfIsSocialId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSocialId");
            List _result = new ArrayList();
            while (_stmt.step()) {
                // id is read as a 64-bit integer and narrowed to int.
                int _tmpId = (int) _stmt.getLong(_columnIndexOfId);
                String _tmpHistoryType = _stmt.getText(_columnIndexOfHistoryType);
                String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
                String _tmpUserName = _stmt.getText(_columnIndexOfUserName);
                String _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
                String _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
                // The stored integer maps to a boolean: any nonzero value is true.
                boolean _tmpFromNode = ((int) _stmt.getLong(_columnIndexOfFromNode)) != 0;
                long _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp);
                String _tmpTabType = _stmt.getText(_columnIndexOfTabType);
                // Only units and geofenceLocation are checked for NULL; the other text columns are
                // read as they are.
                String _tmpUnits = null;
                if (!_stmt.isNull(_columnIndexOfUnits)) {
                    _tmpUnits  = _stmt.getText(_columnIndexOfUnits);
                }

                String _tmpGeofenceLocation = null;
                if (!_stmt.isNull(_columnIndexOfGeofenceLocation)) {
                    _tmpGeofenceLocation  = _stmt.getText(_columnIndexOfGeofenceLocation);
                }

                int _tmpIsSocialId = (int) _stmt.getLong(_columnIndexOfIsSocialId);

                _result.add(new HistoryEntry(_tmpId, _tmpHistoryType, _tmpUserId, _tmpUserName, _tmpDeviceId, _tmpDeviceName, _tmpFromNode, _tmpTimeStamp, _tmpTabType, _tmpUnits, _tmpGeofenceLocation, _tmpIsSocialId));
            }

            // An empty table yields an empty list, never null.
            return _result;
        } finally {
            _stmt.close();
        }
    }
    private static final Unit insertInternal(HistoryDao historyDao, HistoryEntry history, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The adapter supplies and binds the INSERT statement on the transaction's connection.
        historyDao.__insertAdapterOfHistoryEntity.insert(_connection, history);
        return Unit.INSTANCE;
    }
}
