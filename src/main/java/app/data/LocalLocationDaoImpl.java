/*
 * Builds SQL for the location table and runs it through Room's DBUtil and FlowUtil. Writes go
 * through performBlocking with the transaction flag set, and reads go through createFlow, which
 * watches the location table and runs the query again. Filters by device id build an IN list with
 * one placeholder per id, and the static helpers bind the ids in list order. readLocations turns
 * each result row into a LocationEntity.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.LocationEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

/**
 * Data access for the location table (last known locations of devices and people), in the form of
 * the app's other DAOs: reads are flows that re-run when the table changes, writes run in a
 * transaction.
 */
public final class LocalLocationDaoImpl implements ObtaZoMarker {
    public static final DefaultConverterProvider Companion = new DefaultConverterProvider(null);
    private final RoomDatabase __db;
    private final EntityInsertAdapter __insertAdapterOfLocationEntity;

    public LocalLocationDaoImpl(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfLocationEntity = new LocationInsertAdapter();
    }

    /** Binds each value of the list, in order, to the statement's ? marks and runs it. */
    private static Unit runDeleteIn(String sql, List values, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            // Bind positions are 1-based and follow iteration order: values [a, b] bind a at 1 and
            // b at 2, so the list must hold exactly as many items as the SQL has ? marks.
            int index = 1;
            for (Iterator it = values.iterator(); it.hasNext(); index++) {
                _stmt.bindText(index, (String) it.next());
            }
            // A single step is enough to run a DELETE.
            _stmt.step();
        } finally {
            // Closing in finally means a failed bind or step still releases the statement.
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    public static Unit deleteLocationsByKey(String sql, List values, SQLiteConnection _connection) {
        return runDeleteIn(sql, values, _connection);
    }

    /**
     * deleteLocation uses this entry; it and deleteLocationsByKey share runDeleteIn and differ
     * only in name.
     */
    public static Unit deleteLocationsByIds(String sql, List values, SQLiteConnection _connection) {
        return runDeleteIn(sql, values, _connection);
    }

    public static Unit deleteAllLocations(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare("DELETE FROM location");
        try {
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    private static List<LocationEntity> readLocations(SQLiteStatement _stmt) {
        // Column indexes are looked up by name once per query, before any row is read; a missing
        // column throws instead of reading from a wrong index.
        int cId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        int cDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
        int cLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        int cLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        int cAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        int cTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        int cUnits = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "units");
        int cEncrypted = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEncrypted");
        int cSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        List<LocationEntity> result = new ArrayList<>();
        // step returns false after the last row, so an empty table yields an empty list, never
        // null.
        while (_stmt.step()) {
            // The id is read as a long and narrowed to int, and isEncrypted is true for any
            // non-zero value, which matches the 1 or 0 that the insert adapter writes.
            result.add(new LocationEntity((int) _stmt.getLong(cId), _stmt.getText(cDeviceId), _stmt.getText(cLatitude),
                    _stmt.getText(cLongitude), _stmt.getText(cAddress), _stmt.getText(cTimestamp), _stmt.getText(cUnits),
                    _stmt.getLong(cEncrypted) != 0, _stmt.getText(cSource)));
        }
        return result;
    }

    public static List queryLocations(SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare("SELECT * FROM location");
        try {
            return readLocations(_stmt);
        } finally {
            _stmt.close();
        }
    }

    private static List queryLocationsOf(String sql, List<String> deviceIds, SQLiteConnection _connection) {
        SQLiteStatement _stmt = _connection.prepare(sql);
        try {
            int index = 1;
            for (String deviceId : deviceIds) {
                _stmt.bindText(index++, deviceId);
            }
            return readLocations(_stmt);
        } finally {
            _stmt.close();
        }
    }

    /** The transaction body of updateLocation: drop the rows of the given ids, then write the locations. */
    public static Unit applyEntities(LocalLocationDaoImpl dao, List<String> idsToRemove, LocationEntity[] locations, SQLiteConnection _connection) {
        // The delete goes through deleteLocation, which makes its own performBlocking call, while
        // the insert uses the connection handed to this body; because the delete comes first, a
        // new location whose deviceId is in idsToRemove is kept.
        dao.deleteLocation(idsToRemove);
        // The inserted array is a copy, not the caller's array itself.
        dao.__insertAdapterOfLocationEntity.insert(_connection, Arrays.copyOf(locations, locations.length));
        return Unit.INSTANCE;
    }

    /**
     * For example, head "... IN (" with count 3 gives "... IN (?,?,?)".
     */
    private static String inClause(String head, int count) {
        StringBuilder sb = new StringBuilder();
        sb.append(head);
        StringUtil.appendPlaceholders(sb, count);
        sb.append(")");
        return sb.toString();
    }

    public void deleteLocation(List<String> deviceIds) {
        Intrinsics.checkNotNullParameter(deviceIds, "deviceIds");
        String _sql = inClause("DELETE FROM location WHERE deviceId IN (", deviceIds.size());
        // The flags ask for a writable connection inside a transaction; the lambda captures _sql
        // and deviceIds, so the list must not change size before it runs.
        DBUtil.performBlocking(this.__db, false, true, _c -> deleteLocationsByIds(_sql, deviceIds, _c));
    }

    public Flow<List<LocationEntity>> getAllLocations() {
        // No transaction is opened for the read; naming the location table makes the flow run
        // queryLocations again after each change to that table.
        return FlowUtil.createFlow(this.__db, false, new String[]{"location"}, _c -> (List<LocationEntity>) queryLocations(_c));
    }

    public Flow<List<LocationEntity>> getLocations(List<String> deviceIds) {
        Intrinsics.checkNotNullParameter(deviceIds, "deviceIds");
        String _sql = inClause("SELECT * FROM location WHERE deviceId IN (", deviceIds.size());
        // Each re-run binds the same captured list against the SQL built here, so the list must
        // keep the size it had when getLocations was called.
        return FlowUtil.createFlow(this.__db, false, new String[]{"location"}, _c -> (List<LocationEntity>) queryLocationsOf(_sql, deviceIds, _c));
    }

    public void updateLocation(List<String> idsToRemove, LocationEntity... locations) {
        Intrinsics.checkNotNullParameter(idsToRemove, "idsToRemove");
        Intrinsics.checkNotNullParameter(locations, "locations");
        DBUtil.performBlocking(this.__db, false, true, _c -> applyEntities(this, idsToRemove, locations, _c));
    }

    public void clearAndInsertLocations(LocationEntity... locations) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        DBUtil.performBlocking(this.__db, false, true, _c -> {
            deleteAllLocations(_c);
            // Unlike applyEntities, this passes the caller's array without copying it.
            this.__insertAdapterOfLocationEntity.insert(_c, locations);
            return Unit.INSTANCE;
        });
    }

    /** Writes LocationEntity rows; id 0 lets SQLite pick the row id. */
    private static final class LocationInsertAdapter extends EntityInsertAdapter<LocationEntity> {
        @Override
        protected String createQuery() {
            // Because of OR REPLACE, an entity whose non-zero id already exists overwrites that
            // row rather than failing.
            return "INSERT OR REPLACE INTO `location` (`id`,`deviceId`,`latitude`,`longitude`,`address`,`timestamp`,`units`,`isEncrypted`,`source`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, LocationEntity entity) {
            // Positions 1 to 9 must follow the column order written in createQuery.
            statement.bindLong(1, entity.getId());
            statement.bindText(2, entity.getDeviceId());
            statement.bindText(3, entity.getLatitude());
            statement.bindText(4, entity.getLongitude());
            statement.bindText(5, entity.getAddress());
            statement.bindText(6, entity.getTimestamp());
            statement.bindText(7, entity.getUnits());
            statement.bindLong(8, entity.isEncrypted() ? 1L : 0L);
            statement.bindText(9, entity.getSource());
        }
    }
}
