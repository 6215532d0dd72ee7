package app.data;

import app.entity.ItemHistoryEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Generated Room-style DAO over the item_history table; every public method runs its statement
 * inside one kb.e_2.y call on db.
 */
@SuppressWarnings({"unchecked", "this-escape"})
public final class ItemHistoryDaoImpl implements ItemHistoryEntityDao {

    // Shared converter descriptor; the null argument only selects the public constructor.
    public static final ItemHistoryConverters Companion = new ItemHistoryConverters(null);

    public ItemHistoryDaoImpl(W0.H_2 db) {
        super();

        // Rejects a null database up front, before any field is assigned.
        uc.k_2.f(db, "__db");
        this.db = db;

        // The insert adapter is built once and reused for every insertAll call.
        this.insertAdapterOfItemHistoryEntity = new ItemModel2();
    }

    // Inserts every entity in one write call, so a failure part way through is reported for the
    // whole batch.
    public void insertAll(final ItemHistoryEntity... history) {
        uc.k_2.f(history, "history");

        // The two flags are false, true for writes and true, false for reads in every method here.
        kb.e_2.y(db, false, true, connection -> insertAllStatement(this, history, (d1.a) connection));
    }

    // Returns the row with the smallest start for the device, or null when the device has no rows.
    public ItemHistoryEntity getOldestHistory(final String deviceId) {
        uc.k_2.f(deviceId, "deviceId");

        return (ItemHistoryEntity) kb.e_2.y(db, true, false, connection -> getOldestHistoryStatement(deviceId, (d1.a) connection));
    }

    // Counts rows whose date equals the given value exactly, not rows on or after it.
    public int getHistoryCount(final String deviceId, final long date) {
        uc.k_2.f(deviceId, "deviceId");

        // The statement yields an Integer, so it is unboxed through Number.
        return ((Number) kb.e_2.y(db, true, false, connection -> getHistoryCountStatement(deviceId, date, (d1.a) connection))).intValue();
    }

    // Returns an empty list, never null, when nothing matches.
    public List<ItemHistoryEntity> getHistory(final String deviceId, final long date) {
        uc.k_2.f(deviceId, "deviceId");

        return (List<ItemHistoryEntity>) kb.e_2.y(db, true, false, connection -> getHistoryStatement(deviceId, date, (d1.a) connection));
    }

    // Strict less-than: rows whose date equals the given value are kept.
    public void deleteOldHistory(final String deviceId, final long date) {
        uc.k_2.f(deviceId, "deviceId");

        kb.e_2.y(db, false, true, connection -> deleteOldHistoryStatement(deviceId, date, (d1.a) connection));
    }

    public void deleteHistory(final String deviceId) {
        uc.k_2.f(deviceId, "deviceId");

        kb.e_2.y(db, false, true, connection -> deleteHistoryStatement(deviceId, (d1.a) connection));
    }

    // Deletes one row by primary key; an unknown id deletes nothing and does not fail.
    public void deleteHistory(final int id) {
        kb.e_2.y(db, false, true, connection -> deleteHistoryByIdStatement(id, (d1.a) connection));
    }

    // Removes rows for every device, not just one.
    public void deleteHistory() {
        kb.e_2.y(db, false, true, connection -> deleteAllHistoryStatement((d1.a) connection));
    }

    public static fc.y_2 insertAllStatement(ItemHistoryDaoImpl dao, ItemHistoryEntity[] history, d1.a _connection) {
        return executeInsertAll(dao, history, _connection);
    }

    public static ItemHistoryEntity getOldestHistoryStatement(String deviceId, d1.a _connection) {
        // LIMIT 1 with ascending start picks the earliest row; ties on start return whichever row
        // SQLite yields first.
        return executeGetOldestHistory("SELECT * FROM item_history WHERE deviceId=? ORDER BY start ASC LIMIT 1", deviceId, _connection);
    }

    public static int getHistoryCountStatement(String deviceId, long date, d1.a _connection) {
        return executeGetHistoryCount("SELECT COUNT(*) FROM item_history WHERE deviceId=? AND date=?", deviceId, date, _connection);
    }

    public static List getHistoryStatement(String deviceId, long date, d1.a _connection) {
        return executeGetHistory("SELECT * FROM item_history WHERE deviceId=? AND date=?", deviceId, date, _connection);
    }

    public static fc.y_2 deleteOldHistoryStatement(String deviceId, long date, d1.a _connection) {
        return executeDeleteOldHistory("DELETE FROM item_history WHERE deviceId=? AND date<?", deviceId, date, _connection);
    }

    public static fc.y_2 deleteHistoryStatement(String deviceId, d1.a _connection) {
        return executeDeleteByDevice("DELETE FROM item_history WHERE deviceId=?", deviceId, _connection);
    }

    public static fc.y_2 deleteHistoryByIdStatement(int id, d1.a _connection) {
        return executeDeleteById("DELETE FROM item_history WHERE id=?", id, _connection);
    }

    public static fc.y_2 deleteAllHistoryStatement(d1.a _connection) {
        return executeDeleteAll("DELETE FROM item_history", _connection);
    }

    private final W0.H_2 db;


    private final W0.d_2 insertAdapterOfItemHistoryEntity;

    // Rethrows checked exceptions without wrapping, so callers see the original type. The return
    // value is never used; it only lets call sites write "throw".
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Unlike the other execute methods, this one has no try block, so errors propagate unchanged.
    private static final fc.y_2 executeInsertAll(ItemHistoryDaoImpl dao, ItemHistoryEntity[] history, d1.a _connection) {
        uc.k_2.f(_connection, "_connection");
        dao.insertAdapterOfItemHistoryEntity.insert(_connection, history);
        return fc.y_2.a;
    }

    private static final ItemHistoryEntity executeGetOldestHistory(String sql, String deviceId, d1.a _connection) {
        ItemHistoryEntity result;
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(sql);

            // The finally block closes the statement on both the return path and the exception
            // path.
            try {
                _stmt.r(1, deviceId);
                // Column positions are looked up by name once, before stepping, so SELECT * does
                // not depend on column order.
                int _columnIndexOfId = u1.r_2.m(_stmt, "id");
                int _columnIndexOfDeviceId = u1.r_2.m(_stmt, "deviceId");
                int _columnIndexOfDate = u1.r_2.m(_stmt, "date");
                int _columnIndexOfStart = u1.r_2.m(_stmt, "start");
                int _columnIndexOfEnd = u1.r_2.m(_stmt, "end");
                int _columnIndexOfCount = u1.r_2.m(_stmt, "count");
                int _columnIndexOfSumLatitude = u1.r_2.m(_stmt, "sumLatitude");
                int _columnIndexOfSumLongitude = u1.r_2.m(_stmt, "sumLongitude");
                int _columnIndexOfLatitude = u1.r_2.m(_stmt, "latitude");
                int _columnIndexOfLongitude = u1.r_2.m(_stmt, "longitude");
                int _columnIndexOfBaseLatitude = u1.r_2.m(_stmt, "baseLatitude");
                int _columnIndexOfBaseLongitude = u1.r_2.m(_stmt, "baseLongitude");
                int _columnIndexOfLastLatitude = u1.r_2.m(_stmt, "lastLatitude");
                int _columnIndexOfLastLongitude = u1.r_2.m(_stmt, "lastLongitude");
                int _columnIndexOfDirty = u1.r_2.m(_stmt, "dirty");
                int _columnIndexOfCC = u1.r_2.m(_stmt, "cc");
                int _columnIndexOfAddress = u1.r_2.m(_stmt, "address");
                int _columnIndexOfAddressFailed = u1.r_2.m(_stmt, "addressFailed");
                int _columnIndexOfHasConnectedInfo = u1.r_2.m(_stmt, "hasConnectedInfo");
                // Reads only the first row; any further rows are ignored.
                if (_stmt.Z()) {
                    // id and count are stored as 64-bit values and narrowed to int; a value above
                    // Integer.MAX_VALUE wraps.
                    int id = (int)_stmt.getLong(_columnIndexOfId);
                    String entityDeviceId = _stmt.J(_columnIndexOfDeviceId);
                    long entityDate = _stmt.getLong(_columnIndexOfDate);
                    long start = _stmt.getLong(_columnIndexOfStart);
                    long end = _stmt.getLong(_columnIndexOfEnd);
                    int count = (int)_stmt.getLong(_columnIndexOfCount);
                    String sumLatitude = _stmt.J(_columnIndexOfSumLatitude);
                    String sumLongitude = _stmt.J(_columnIndexOfSumLongitude);
                    String latitude = _stmt.J(_columnIndexOfLatitude);
                    String longitude = _stmt.J(_columnIndexOfLongitude);
                    String baseLatitude = _stmt.J(_columnIndexOfBaseLatitude);
                    String baseLongitude = _stmt.J(_columnIndexOfBaseLongitude);
                    String lastLatitude = _stmt.J(_columnIndexOfLastLatitude);
                    String lastLongitude = _stmt.J(_columnIndexOfLastLongitude);
                    boolean dirty;
                    // Booleans are stored as integers, and any nonzero value reads as true. For
                    // example, 2 gives true.
                    if ((int)_stmt.getLong(_columnIndexOfDirty) != 0) {
                        dirty = true;
                    } else {
                        dirty = false;
                    }

                    String cc = _stmt.J(_columnIndexOfCC);
                    String address = _stmt.J(_columnIndexOfAddress);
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

                    ItemHistoryEntity entity = new ItemHistoryEntity(id, entityDeviceId, entityDate, start, end, count, sumLatitude, sumLongitude, latitude, longitude, baseLatitude, baseLongitude, lastLatitude, lastLongitude, dirty, cc, address, addressFailed, hasConnectedInfo);
                    result = entity;
                    // The early return still runs the finally block, so the statement is closed.
                    return result;
                }

                // No row was found, so the method returns null.
                result = null;
            } finally {
                _stmt.close();
            }

            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final int executeGetHistoryCount(String sql, String deviceId, long date, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(sql);

            try {
                _stmt.r(1, deviceId);
                _stmt.bindLong(2, date);
                // COUNT(*) always yields one row; the 0 fallback only matters if stepping produced
                // no row at all.
                return _stmt.Z() ? (int)_stmt.getLong(0) : 0;
            } finally {
                _stmt.close();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final List executeGetHistory(String sql, String deviceId, long date, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(sql);

            // list is assigned only after every row has been read, so a failure mid-loop returns
            // no partial list.
            ArrayList list;
            try {
                _stmt.r(1, deviceId);
                _stmt.bindLong(2, date);
                int _columnIndexOfId = u1.r_2.m(_stmt, "id");
                int _columnIndexOfDeviceId = u1.r_2.m(_stmt, "deviceId");
                int _columnIndexOfDate = u1.r_2.m(_stmt, "date");
                int _columnIndexOfStart = u1.r_2.m(_stmt, "start");
                int _columnIndexOfEnd = u1.r_2.m(_stmt, "end");
                int _columnIndexOfCount = u1.r_2.m(_stmt, "count");
                int _columnIndexOfSumLatitude = u1.r_2.m(_stmt, "sumLatitude");
                int _columnIndexOfSumLongitude = u1.r_2.m(_stmt, "sumLongitude");
                int _columnIndexOfLatitude = u1.r_2.m(_stmt, "latitude");
                int _columnIndexOfLongitude = u1.r_2.m(_stmt, "longitude");
                int _columnIndexOfBaseLatitude = u1.r_2.m(_stmt, "baseLatitude");
                int _columnIndexOfBaseLongitude = u1.r_2.m(_stmt, "baseLongitude");
                int _columnIndexOfLastLatitude = u1.r_2.m(_stmt, "lastLatitude");
                int _columnIndexOfLastLongitude = u1.r_2.m(_stmt, "lastLongitude");
                int _columnIndexOfDirty = u1.r_2.m(_stmt, "dirty");
                int _columnIndexOfCC = u1.r_2.m(_stmt, "cc");
                int _columnIndexOfAddress = u1.r_2.m(_stmt, "address");
                int _columnIndexOfAddressFailed = u1.r_2.m(_stmt, "addressFailed");
                int _columnIndexOfHasConnectedInfo = u1.r_2.m(_stmt, "hasConnectedInfo");
                ArrayList _result = new ArrayList();

                // Builds one entity per row, in the order SQLite returns the rows, since the query
                // has no ORDER BY.
                while(_stmt.Z()) {
                    int id = (int)_stmt.getLong(_columnIndexOfId);
                    String entityDeviceId = _stmt.J(_columnIndexOfDeviceId);
                    long entityDate = _stmt.getLong(_columnIndexOfDate);
                    long start = _stmt.getLong(_columnIndexOfStart);
                    long end = _stmt.getLong(_columnIndexOfEnd);
                    int count = (int)_stmt.getLong(_columnIndexOfCount);
                    String sumLatitude = _stmt.J(_columnIndexOfSumLatitude);
                    String sumLongitude = _stmt.J(_columnIndexOfSumLongitude);
                    String latitude = _stmt.J(_columnIndexOfLatitude);
                    String longitude = _stmt.J(_columnIndexOfLongitude);
                    String baseLatitude = _stmt.J(_columnIndexOfBaseLatitude);
                    String baseLongitude = _stmt.J(_columnIndexOfBaseLongitude);
                    String lastLatitude = _stmt.J(_columnIndexOfLastLatitude);
                    String lastLongitude = _stmt.J(_columnIndexOfLastLongitude);
                    boolean dirty;
                    if ((int)_stmt.getLong(_columnIndexOfDirty) != 0) {
                        dirty = true;
                    } else {
                        dirty = false;
                    }

                    String cc = _stmt.J(_columnIndexOfCC);
                    String address = _stmt.J(_columnIndexOfAddress);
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

    private static final fc.y_2 executeDeleteOldHistory(String sql, String deviceId, long date, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(sql);

            try {
                _stmt.r(1, deviceId);
                _stmt.bindLong(2, date);
                // A single step executes the DELETE; the boolean result is ignored.
                _stmt.Z();
            } finally {
                _stmt.close();
            }

            return fc.y_2.a;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final fc.y_2 executeDeleteByDevice(String sql, String deviceId, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(sql);

            try {
                _stmt.r(1, deviceId);
                _stmt.Z();
            } finally {
                _stmt.close();
            }

            return fc.y_2.a;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final fc.y_2 executeDeleteById(String sql, int id, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(sql);

            try {
                _stmt.bindLong(1, (long)id);
                _stmt.Z();
            } finally {
                _stmt.close();
            }

            return fc.y_2.a;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final fc.y_2 executeDeleteAll(String sql, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(sql);

            try {
                _stmt.Z();
            } finally {
                _stmt.close();
            }

            return fc.y_2.a;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
}
