package app.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.ItemHistoryEntity;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "this-escape"})
public final class ItemHistoryDaoImpl implements ItemHistoryEntityDao {

    public static final DefaultConverterProvider Companion = new DefaultConverterProvider(null);

    // Fails fast on a null database; the same `db` backs every query this object runs.
    public ItemHistoryDaoImpl(RoomDatabase db) {
        super();

        Intrinsics.checkNotNullParameter(db, "__db");
        this.db = db;

        // One insert adapter is built per DAO and reused for every `insertAll` call.
        this.insertAdapterOfItemHistoryEntity = new ItemHistoryInsertAdapter();
    }

    // Runs writable and inside a transaction, so if any element fails, the exception propagates
    // and the whole batch is rolled back. An empty array inserts nothing.
    public void insertAll(final ItemHistoryEntity... history) {
        Intrinsics.checkNotNullParameter(history, "history");

        DBUtil.performBlocking(db, false, true, connection -> insertAllStatement(this, history, connection));
    }

    // Returns the device's row with the smallest `start`, or null when the device has no rows.
    public ItemHistoryEntity getOldestHistory(final String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");

        return DBUtil.performBlocking(db, true, false, connection -> getOldestHistoryStatement(deviceId, connection));
    }

    // `performBlocking` returns the boxed count as an `Object`, so it is read through `Number` and
    // unboxed to `int`.
    public int getHistoryCount(final String deviceId, final long date) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");

        return ((Number) DBUtil.performBlocking(db, true, false, connection -> getHistoryCountStatement(deviceId, date, connection))).intValue();
    }

    // Never returns null; a device or date with no matches yields an empty list.
    public List<ItemHistoryEntity> getHistory(final String deviceId, final long date) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");

        return (List<ItemHistoryEntity>) DBUtil.performBlocking(db, true, false, connection -> getHistoryStatement(deviceId, date, connection));
    }

    // Removes rows strictly older than `date`: with `date`=100, a row with date 99 goes and a row
    // with date 100 stays.
    public void deleteOldHistory(final String deviceId, final long date) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");

        DBUtil.performBlocking(db, false, true, connection -> deleteOldHistoryStatement(deviceId, date, connection));
    }

    public void deleteHistory(final String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");

        DBUtil.performBlocking(db, false, true, connection -> deleteHistoryStatement(deviceId, connection));
    }

    // Deletes at most the single row whose primary key `id` matches; an unknown id deletes
    // nothing.
    public void deleteHistory(final int id) {
        DBUtil.performBlocking(db, false, true, connection -> deleteHistoryByIdStatement(id, connection));
    }

    // Clears the whole table for every device.
    public void deleteHistory() {
        DBUtil.performBlocking(db, false, true, connection -> deleteAllHistoryStatement(connection));
    }

    // Bridges the lambda to the private executor, passing this DAO so the executor can reach its
    // insert adapter.
    public static Unit insertAllStatement(ItemHistoryDaoImpl dao, ItemHistoryEntity[] history, SQLiteConnection _connection) {
        return executeInsertAll(dao, history, _connection);
    }

    // If several rows share the smallest `start`, the query does not fix which of them is
    // returned.
    public static ItemHistoryEntity getOldestHistoryStatement(String deviceId, SQLiteConnection _connection) {
        return executeGetOldestHistory("SELECT * FROM item_history WHERE deviceId=? ORDER BY start ASC LIMIT 1", deviceId, _connection);
    }

    // Matches `date` exactly, unlike `deleteOldHistory`, which uses `<`.
    public static int getHistoryCountStatement(String deviceId, long date, SQLiteConnection _connection) {
        return executeGetHistoryCount("SELECT COUNT(*) FROM item_history WHERE deviceId=? AND date=?", deviceId, date, _connection);
    }

    public static List getHistoryStatement(String deviceId, long date, SQLiteConnection _connection) {
        return executeGetHistory("SELECT * FROM item_history WHERE deviceId=? AND date=?", deviceId, date, _connection);
    }

    public static Unit deleteOldHistoryStatement(String deviceId, long date, SQLiteConnection _connection) {
        return executeDeleteOldHistory("DELETE FROM item_history WHERE deviceId=? AND date<?", deviceId, date, _connection);
    }

    public static Unit deleteHistoryStatement(String deviceId, SQLiteConnection _connection) {
        return executeDeleteByDevice("DELETE FROM item_history WHERE deviceId=?", deviceId, _connection);
    }

    public static Unit deleteHistoryByIdStatement(int id, SQLiteConnection _connection) {
        return executeDeleteById("DELETE FROM item_history WHERE id=?", id, _connection);
    }

    public static Unit deleteAllHistoryStatement(SQLiteConnection _connection) {
        return executeDeleteAll("DELETE FROM item_history", _connection);
    }

    private final RoomDatabase db;


    private final EntityInsertAdapter insertAdapterOfItemHistoryEntity;

    // `T` is inferred as `RuntimeException` at each call site, so checked exceptions pass through
    // undeclared. The method never returns; its return type only lets callers write `throw
    // sneakyThrow(e)`.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final Unit executeInsertAll(ItemHistoryDaoImpl dao, ItemHistoryEntity[] history, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Conflict handling for duplicate rows is set by the adapter's own insert query, not here.
        dao.insertAdapterOfItemHistoryEntity.insert(_connection, history);
        return Unit.INSTANCE;
    }

    private static final ItemHistoryEntity executeGetOldestHistory(String sql, String deviceId, SQLiteConnection _connection) {
        ItemHistoryEntity result;
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(sql);

            try {
                _stmt.bindText(1, deviceId);
                // Every column is resolved by name before any row is read, so a column missing
                // from the result throws before anything is built.
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
                int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                int _columnIndexOfStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start");
                int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
                int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
                int _columnIndexOfSumLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sumLatitude");
                int _columnIndexOfSumLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sumLongitude");
                int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
                int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
                int _columnIndexOfBaseLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baseLatitude");
                int _columnIndexOfBaseLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baseLongitude");
                int _columnIndexOfLastLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastLatitude");
                int _columnIndexOfLastLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastLongitude");
                int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
                int _columnIndexOfCC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cc");
                int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
                int _columnIndexOfAddressFailed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressFailed");
                int _columnIndexOfHasConnectedInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasConnectedInfo");
                // Only the first row is read; the `LIMIT 1` query returns at most one row anyway.
                if (_stmt.step()) {
                    // Integer columns are read as `long` and narrowed with `(int)`, so values
                    // outside the `int` range wrap.
                    int id = (int)_stmt.getLong(_columnIndexOfId);
                    String entityDeviceId = _stmt.getText(_columnIndexOfDeviceId);
                    long entityDate = _stmt.getLong(_columnIndexOfDate);
                    long start = _stmt.getLong(_columnIndexOfStart);
                    long end = _stmt.getLong(_columnIndexOfEnd);
                    int count = (int)_stmt.getLong(_columnIndexOfCount);
                    String sumLatitude = _stmt.getText(_columnIndexOfSumLatitude);
                    String sumLongitude = _stmt.getText(_columnIndexOfSumLongitude);
                    String latitude = _stmt.getText(_columnIndexOfLatitude);
                    String longitude = _stmt.getText(_columnIndexOfLongitude);
                    String baseLatitude = _stmt.getText(_columnIndexOfBaseLatitude);
                    String baseLongitude = _stmt.getText(_columnIndexOfBaseLongitude);
                    String lastLatitude = _stmt.getText(_columnIndexOfLastLatitude);
                    String lastLongitude = _stmt.getText(_columnIndexOfLastLongitude);
                    boolean dirty;
                    // Any non-zero stored value maps to true; for example, 2 reads as `dirty =
                    // true`.
                    if ((int)_stmt.getLong(_columnIndexOfDirty) != 0) {
                        dirty = true;
                    } else {
                        dirty = false;
                    }

                    String cc = _stmt.getText(_columnIndexOfCC);
                    String address = _stmt.getText(_columnIndexOfAddress);
                    boolean addressFailed;
                    if ((int)_stmt.getLong(_columnIndexOfAddressFailed) != 0) {
                        addressFailed = true;
                    } else {
                        addressFailed = false;
                    }

                    boolean hasConnectedInfo;
                    if ((int)_stmt.getLong(_columnIndexOfHasConnectedInfo) != 0) {
                        hasConnectedInfo = true;
                    } else {
                        hasConnectedInfo = false;
                    }

                    // Arguments must follow the `ItemHistoryEntity` constructor's parameter order;
                    // swapping two String columns would compile but silently mix up the fields.
                    result = new ItemHistoryEntity(id, entityDeviceId, entityDate, start, end, count, sumLatitude, sumLongitude, latitude, longitude, baseLatitude, baseLongitude, lastLatitude, lastLongitude, dirty, cc, address, addressFailed, hasConnectedInfo);
                    return result;
                }

                result = null;
            } finally {
                _stmt.close();
            }

            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final int executeGetHistoryCount(String sql, String deviceId, long date, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(sql);

            try {
                _stmt.bindText(1, deviceId);
                _stmt.bindLong(2, date);
                // Reads column 0 of the first row, which is the `COUNT(*)` value; 0 is returned if
                // no row comes back.
                return _stmt.step() ? (int)_stmt.getLong(0) : 0;
            } finally {
                _stmt.close();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final List executeGetHistory(String sql, String deviceId, long date, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(sql);

            ArrayList list;
            try {
                _stmt.bindText(1, deviceId);
                _stmt.bindLong(2, date);
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
                int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
                int _columnIndexOfStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start");
                int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
                int _columnIndexOfCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "count");
                int _columnIndexOfSumLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sumLatitude");
                int _columnIndexOfSumLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sumLongitude");
                int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
                int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
                int _columnIndexOfBaseLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baseLatitude");
                int _columnIndexOfBaseLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "baseLongitude");
                int _columnIndexOfLastLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastLatitude");
                int _columnIndexOfLastLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastLongitude");
                int _columnIndexOfDirty = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dirty");
                int _columnIndexOfCC = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cc");
                int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
                int _columnIndexOfAddressFailed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressFailed");
                int _columnIndexOfHasConnectedInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hasConnectedInfo");
                // Rows are appended in the order SQLite returns them; the query has no `ORDER BY`.
                ArrayList _result = new ArrayList();

                while(_stmt.step()) {
                    int id = (int)_stmt.getLong(_columnIndexOfId);
                    String entityDeviceId = _stmt.getText(_columnIndexOfDeviceId);
                    long entityDate = _stmt.getLong(_columnIndexOfDate);
                    long start = _stmt.getLong(_columnIndexOfStart);
                    long end = _stmt.getLong(_columnIndexOfEnd);
                    int count = (int)_stmt.getLong(_columnIndexOfCount);
                    String sumLatitude = _stmt.getText(_columnIndexOfSumLatitude);
                    String sumLongitude = _stmt.getText(_columnIndexOfSumLongitude);
                    String latitude = _stmt.getText(_columnIndexOfLatitude);
                    String longitude = _stmt.getText(_columnIndexOfLongitude);
                    String baseLatitude = _stmt.getText(_columnIndexOfBaseLatitude);
                    String baseLongitude = _stmt.getText(_columnIndexOfBaseLongitude);
                    String lastLatitude = _stmt.getText(_columnIndexOfLastLatitude);
                    String lastLongitude = _stmt.getText(_columnIndexOfLastLongitude);
                    boolean dirty;
                    if ((int)_stmt.getLong(_columnIndexOfDirty) != 0) {
                        dirty = true;
                    } else {
                        dirty = false;
                    }

                    String cc = _stmt.getText(_columnIndexOfCC);
                    String address = _stmt.getText(_columnIndexOfAddress);
                    boolean addressFailed;
                    if ((int)_stmt.getLong(_columnIndexOfAddressFailed) != 0) {
                        addressFailed = true;
                    } else {
                        addressFailed = false;
                    }

                    boolean hasConnectedInfo;
                    if ((int)_stmt.getLong(_columnIndexOfHasConnectedInfo) != 0) {
                        hasConnectedInfo = true;
                    } else {
                        hasConnectedInfo = false;
                    }

                    (_result).add(new ItemHistoryEntity(id, entityDeviceId, entityDate, start, end, count, sumLatitude, sumLongitude, latitude, longitude, baseLatitude, baseLongitude, lastLatitude, lastLongitude, dirty, cc, address, addressFailed, hasConnectedInfo));
                }

                list = _result;
            } finally {
                _stmt.close();
            }

            return list;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final Unit executeDeleteOldHistory(String sql, String deviceId, long date, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(sql);

            try {
                _stmt.bindText(1, deviceId);
                _stmt.bindLong(2, date);
                // A single `step()` executes the delete; the number of removed rows is not
                // reported.
                _stmt.step();
            } finally {
                _stmt.close();
            }

            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final Unit executeDeleteByDevice(String sql, String deviceId, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(sql);

            try {
                _stmt.bindText(1, deviceId);
                _stmt.step();
            } finally {
                _stmt.close();
            }

            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // The `int` id is widened to `long` for binding, so no value is lost.
    private static final Unit executeDeleteById(String sql, int id, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(sql);

            try {
                _stmt.bindLong(1, (long)id);
                _stmt.step();
            } finally {
                _stmt.close();
            }

            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final Unit executeDeleteAll(String sql, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(sql);

            try {
                // No parameters are bound; this empties the table.
                _stmt.step();
            } finally {
                _stmt.close();
            }

            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
}
