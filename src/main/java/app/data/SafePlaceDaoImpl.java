/*
 * Data access for the lba_safe_place table. Writes run through DBUtil.performBlocking as
 * read-write transactions, and getSafePlaces returns a Flow over that table. Each lambda or
 * SafePlaceCallFunction goes through a static run* bridge to a private worker that holds the SQL.
 * Rows map to SafePlaceEntity, and the bssids column is decoded by a JsonListConverter fetched
 * lazily from the database's registered type converters. Clearing and re-inserting is handed to
 * SafePlaceTransactions inside the write transaction.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import app.db.converter.JsonListConverter;
import app.entity.SafePlaceEntity;
import androidx.room.util.SQLiteStatementUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.DBUtil;

public final class SafePlaceDaoImpl implements SafePlaceDao {

    /**
     * The database used by every operation and by the converter lookup.
     */
    private final RoomDatabase __db;

    /**
     * Built in the constructor with a reference to this DAO and shared by every insertSafePlace
     * call.
     */
    private final EntityInsertAdapter __insertAdapterOfSafePlaceEntity;
    public static final ConvertersCompanion Companion = new ConvertersCompanion(null);
    /**
     * Holds the JsonListConverter; nothing is looked up until __converter() is first called.
     */
    private final Lazy __converter;

    /**
     * Asks the database for its registered JsonListConverter. If none is registered the lookup
     * gives null, and this throws IllegalStateException on first use, not when the DAO is built.
     */
    private static final JsonListConverter converter__delegate$lambda$24(RoomDatabase connectionManager) {
        Object converter = connectionManager.getTypeConverter(Reflection.getOrCreateKotlinClass(JsonListConverter.class));
        if (converter == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return (JsonListConverter) converter;
    }

    public static JsonListConverter runCreateConverter(RoomDatabase connectionManager) {
        return converter__delegate$lambda$24(connectionManager);
    }

    public SafePlaceDaoImpl(RoomDatabase __db) {

        Intrinsics.checkNotNullParameter(__db, "__db");
        // The factory captures __db, so the lazy converter always comes from the database this DAO
        // was built with.
        kotlin.jvm.functions.Function0<JsonListConverter> converterFactory = () -> converter__delegate$lambda$24(__db);
        this.__converter = LazyKt.lazy(converterFactory);
        this.__db = __db;


        this.__insertAdapterOfSafePlaceEntity = new SafePlaceInsertAdapter(this);
    }

    @Override
    public void clearAndInsertSafePlaces(SafePlaceEntity... safePlaces) {
        Intrinsics.checkNotNullParameter(safePlaces, "safePlaces");
        DBUtil.performBlocking(this.__db, false, true, new SafePlaceCallFunction(this, safePlaces, 0));
    }
    public static Unit runClearAndInsertSafePlaces(SafePlaceDaoImpl safePlaceDao, SafePlaceEntity[] safePlaces, SQLiteConnection it) {
        return clearAndInsertSafePlacesBlock(safePlaceDao, safePlaces, it);
    }

    @Override
    public void deleteAllSafePlaces() {
        DBUtil.performBlocking(this.__db, false, true, _c -> SafePlaceDaoImpl.runDeleteAllSafePlaces(_c));
    }
    public static Unit runDeleteAllSafePlaces(SQLiteConnection it) {
        return deleteAllSafePlacesBlock("DELETE FROM lba_safe_place", it);
    }

    @Override
    public void deleteSafePlaces(List<String> placeId) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        String _sql;

        // Example: ids ["a", "b", "c"] give DELETE FROM lba_safe_place WHERE placeId IN (?,?,?);
        // an empty list gives zero placeholders.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM lba_safe_place WHERE placeId IN (");
        int _inputSize = placeId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _sql = _stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(_sql, "toString(...)");
        // The SQL text is built outside the transaction and captured together with the list. The
        // placeholder count came from placeId.size(), so the list must keep that size until it is
        // bound.
        DBUtil.performBlocking(__db, false, true, _c -> SafePlaceDaoImpl.runDeleteSafePlaces(_sql, placeId, _c));
    }
    public static Unit runDeleteSafePlaces(String _sql, List placeId, SQLiteConnection _connection) {
        return deleteSafePlacesBlock(_sql, placeId, _connection);
    }

    @Override
    public Flow getSafePlaces() {
        // This read is not wrapped in a transaction. The Flow queries again whenever
        // lba_safe_place changes, and the DAO is passed in so each row can use its converter.
        return FlowUtil.createFlow(this.__db, false, new String[]{"lba_safe_place"}, _c -> SafePlaceDaoImpl.runGetSafePlaces(this, (_c)));
    }
    public static List runGetSafePlaces(SafePlaceDaoImpl safePlaceDao, SQLiteConnection it) {
        return getSafePlacesBlock("SELECT * FROM lba_safe_place", safePlaceDao, it);
    }

    @Override
    public void insertSafePlace(SafePlaceEntity... safePlaces) {
        Intrinsics.checkNotNullParameter(safePlaces, "safePlaces");
        DBUtil.performBlocking(this.__db, false, true, new SafePlaceCallFunction(this, safePlaces, 1));
    }
    public static Unit runInsertSafePlaces(SafePlaceDaoImpl safePlaceDao, SafePlaceEntity[] safePlaces, SQLiteConnection it) {
        return insertSafePlaceBlock(safePlaceDao, safePlaces, it);
    }
    private static final Unit clearAndInsertSafePlacesBlock(SafePlaceDaoImpl safePlaceDao, SafePlaceEntity[] safePlaces, SQLiteConnection _connection) {
        // The connection is only null-checked. The work goes through SafePlaceTransactions on the
        // DAO itself, which gets a copy of the array rather than the caller's array.
        Intrinsics.checkNotNullParameter(_connection, "<unused var>");
        SafePlaceTransactions.clearAndInsertSafePlaces(safePlaceDao, Arrays.copyOf(safePlaces, safePlaces.length));
        return Unit.INSTANCE;
    }

    private static final Unit deleteAllSafePlacesBlock(String _sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");

        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.step();

        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }

    private static final Unit deleteSafePlacesBlock(String _sql, List placeId, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");

        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            Iterator _iterator = placeId.iterator();
            // Placeholders are 1-based and are bound in the list's iteration order: "a" at 1, "b"
            // at 2, "c" at 3.
            int _position = 1;
            while (_iterator.hasNext()) {
                String _item = (String) _iterator.next();
                _stmt.bindText(_position, _item);
                _position++;
            }

            _stmt.step();

        } finally {
            _stmt.close();
        }
        return Unit.INSTANCE;
    }
    private static final Unit insertSafePlaceBlock(SafePlaceDaoImpl safePlaceDao, SafePlaceEntity[] safePlaces, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The whole array goes to the adapter in one call on the transaction's connection.
        safePlaceDao.__insertAdapterOfSafePlaceEntity.insert(_connection, safePlaces);
        return Unit.INSTANCE;
    }
    private static final List getSafePlacesBlock(String _sql, SafePlaceDaoImpl safePlaceDao, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");

        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Columns are resolved by name once per query; a missing column throws before any row
            // is mapped.
            int _columnIndexOfPlaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placeId");
            int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
            int _columnIndexOfLng = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lng");
            int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
            int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
            int _columnIndexOfLastUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdatedTime");
            int _columnIndexOfIsInside = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isInside");
            int _columnIndexOfSsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssid");
            int _columnIndexOfBssids = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bssids");
            List _result = new ArrayList();
            while (_stmt.step()) {
                String _tmpPlaceId = _stmt.getText(_columnIndexOfPlaceId);
                String _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                String _tmpLat = _stmt.getText(_columnIndexOfLat);
                String _tmpLng = _stmt.getText(_columnIndexOfLng);
                // radius is read as a 64-bit integer and narrowed to int.
                int _tmpRadius = (int) _stmt.getLong(_columnIndexOfRadius);
                // address, ssid and bssids are the columns that may be NULL; each is read only
                // when it is not.
                String _tmpAddress = null;
                if (!_stmt.isNull(_columnIndexOfAddress)) {
                    _tmpAddress  = _stmt.getText(_columnIndexOfAddress);
                }

                long _tmpLastUpdatedTime = _stmt.getLong(_columnIndexOfLastUpdatedTime);
                String _tmpIsInside = _stmt.getText(_columnIndexOfIsInside);
                String _tmpSsid = null;
                if (!_stmt.isNull(_columnIndexOfSsid)) {
                    _tmpSsid  = _stmt.getText(_columnIndexOfSsid);
                }

                String _tmp = null;
                if (!_stmt.isNull(_columnIndexOfBssids)) {
                    _tmp  = _stmt.getText(_columnIndexOfBssids);
                }

                // bssids JSON text goes through the converter only when present, so the converter
                // is first fetched for the first row that has bssids. A NULL column stays null in
                // the entity.
                _result.add(new SafePlaceEntity(_tmpPlaceId, _tmpTitle, _tmpLat, _tmpLng, _tmpRadius, _tmpAddress, _tmpLastUpdatedTime, _tmpIsInside, _tmpSsid, _tmp != null ? safePlaceDao.__converter().jsonToList(_tmp) : null));
            }

            // A table with no rows gives an empty list.
            return _result;
        } finally {
            _stmt.close();
        }
    }
    /**
     * The first call resolves the converter from the database and caches it; later calls return
     * the same instance.
     */
    final JsonListConverter __converter() {
        return (JsonListConverter) this.__converter.getValue();
    }
}
