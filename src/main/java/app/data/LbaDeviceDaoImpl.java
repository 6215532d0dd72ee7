/*
 * Room data-access code for the lba_device table, storing LbaDeviceEntity rows whose safePlaces
 * list is kept as JSON text. Writes run through DBUtil.performBlocking in a writable transaction,
 * and reads come back as a Flow that re-queries when lba_device changes. The JsonListConverter is
 * fetched lazily from the database. Reading rows and binding inserts both use it, the latter
 * through LbaDeviceInsertAdapter, which holds a reference back to this DAO. Static run* bridges
 * let the blocks reach the private bodies, which prepare, bind, step and close each statement.
 */
package app.data;

import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import androidx.room.util.StringUtil;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.converter.JsonListConverter;
import app.entity.LbaDeviceEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class LbaDeviceDaoImpl implements LbaDeviceDao {

    public static final LbaDeviceCompanion Companion = new LbaDeviceCompanion(null);
    /**
     * Resolved on first use rather than at construction. Kotlin's default lazy is synchronized, so
     * concurrent first reads still resolve the converter only once.
     */
    private final Lazy __converter;
    private final RoomDatabase __db;
    private final EntityInsertAdapter __insertAdapterOfLbaDeviceEntity;

    public LbaDeviceDaoImpl(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        // The lambda captures the constructor parameter, not the field, so it does not depend on
        // __db being assigned on the next line.
        this.__converter = LazyKt.lazy(() -> __converter$lambda$0(__db));
        this.__db = __db;
        // The adapter gets this DAO so it can call __converter() during bind. The converter is not
        // touched until a row is actually written.
        this.__insertAdapterOfLbaDeviceEntity = new LbaDeviceInsertAdapter(this);
    }

    /**
     * Package-private so LbaDeviceInsertAdapter can serialize safePlaces with the same converter
     * used for reading.
     */
    final JsonListConverter __converter() {
        return (JsonListConverter) this.__converter.getValue();
    }

    /**
     * Throws IllegalStateException if the database has no JsonListConverter registered. This
     * surfaces on the first read or write, not at construction.
     */
    private static final JsonListConverter __converter$lambda$0(RoomDatabase roomDatabase) {
        Object typeConverter = roomDatabase.getTypeConverter(Reflection.getOrCreateKotlinClass(JsonListConverter.class));
        if (typeConverter == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return (JsonListConverter) typeConverter;
    }

    public static List runGetLbaDevices(LbaDeviceDaoImpl lbaDeviceDaoImpl, SQLiteConnection _connection) {
        return getLbaDevices$lambda$3("SELECT * FROM lba_device", lbaDeviceDaoImpl, _connection);
    }

    /**
     * The SQL is built by deleteLbaDevices with one placeholder per id, so its count always
     * matches the list passed with it.
     */
    public static Unit runDeleteLbaDevices(String sql, List hashIds, SQLiteConnection _connection) {
        return deleteLbaDevices$lambda$4(sql, hashIds, _connection);
    }

    public static Unit runDeleteAllLbaDevices(SQLiteConnection _connection) {
        return deleteAllLbaDevices$lambda$5("DELETE FROM lba_device", _connection);
    }

    /**
     * Ignores the connection and calls LbaDeviceReplacer with a copy of the array. Because it runs
     * inside the transaction opened by performBlocking, the clear and insert commit together.
     */
    private static final Unit clearAndInsertLbaDevices$lambda$2(LbaDeviceDaoImpl lbaDeviceDaoImpl, LbaDeviceEntity[] lbaDeviceEntityArr, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "<unused var>");
        LbaDeviceReplacer.clearAndInsertLbaDevices(lbaDeviceDaoImpl, Arrays.copyOf(lbaDeviceEntityArr, lbaDeviceEntityArr.length));
        return Unit.INSTANCE;
    }

    /**
     * Public wrapper around the converter lookup. It throws the same way when the converter is
     * missing.
     */
    public static JsonListConverter lookupConverter(RoomDatabase roomDatabase) {
        return __converter$lambda$0(roomDatabase);
    }

    private static final Unit deleteAllLbaDevices$lambda$5(String str, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement prepare = _connection.prepare(str);
            try {
                prepare.step();
                return Unit.INSTANCE;
            } finally {
                prepare.close();
            }
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Binds ids at 1-based positions in iteration order. For ["a", "b"] the SQL is "IN (?,?)",
     * with "a" at 1 and "b" at 2.
     */
    private static final Unit deleteLbaDevices$lambda$4(String str, List list, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement prepare = _connection.prepare(str);
            try {
                Iterator it = list.iterator();
                int i = 1;
                while (it.hasNext()) {
                    prepare.bindText(i, (String) it.next());
                    i++;
                }
                prepare.step();
                return Unit.INSTANCE;
            } finally {
                prepare.close();
            }
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    public static Unit runInsertLbaDevices(LbaDeviceDaoImpl lbaDeviceDaoImpl, LbaDeviceEntity[] lbaDeviceEntityArr, SQLiteConnection _connection) {
        return insertLbaDevices$lambda$1(lbaDeviceDaoImpl, lbaDeviceEntityArr, _connection);
    }

    public static Unit runClearAndInsertLbaDevices(LbaDeviceDaoImpl lbaDeviceDaoImpl, LbaDeviceEntity[] lbaDeviceEntityArr, SQLiteConnection _connection) {
        return clearAndInsertLbaDevices$lambda$2(lbaDeviceDaoImpl, lbaDeviceEntityArr, _connection);
    }

    /**
     * Reads every lba_device row and maps it through the converter. A NULL safePlaces column, or a
     * converter that returns null, throws IllegalStateException, which aborts the whole read.
     */
    private static final List getLbaDevices$lambda$3(String str, LbaDeviceDaoImpl lbaDeviceDaoImpl, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement prepare = _connection.prepare(str);
            try {
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "deviceId");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "parentId");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "isLbaEnabled");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "safePlaces");
                ArrayList arrayList = new ArrayList();
                while (prepare.step()) {
                    String text = prepare.getText(columnIndexOrThrow);
                    String text2 = prepare.getText(columnIndexOrThrow2);
                    // isLbaEnabled is kept as an int from the stored integer, not converted to a
                    // boolean.
                    int i = (int) prepare.getLong(columnIndexOrThrow3);
                    String safePlaces = prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4);
                    List<String> jsonToList = null;
                    if (safePlaces != null) {
                        jsonToList = lbaDeviceDaoImpl.__converter().jsonToList(safePlaces);
                    }
                    if (jsonToList == null) {
                        throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.");
                    }
                    arrayList.add(new LbaDeviceEntity(text, text2, i, jsonToList));
                }
                return arrayList;
            } finally {
                prepare.close();
            }
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Writes each entity through the INSERT OR REPLACE adapter, so an entity whose deviceId
     * already exists replaces that row.
     */
    private static final Unit insertLbaDevices$lambda$1(LbaDeviceDaoImpl lbaDeviceDaoImpl, LbaDeviceEntity[] lbaDeviceEntityArr, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        lbaDeviceDaoImpl.__insertAdapterOfLbaDeviceEntity.insert(_connection, lbaDeviceEntityArr);
        return Unit.INSTANCE;
    }

    /**
     * Runs blocking in a writable transaction. The block is built with kind 0, while
     * insertLbaDevices uses kind 1.
     */
    @Override // app.data.LbaDeviceDao
    public void clearAndInsertLbaDevices(LbaDeviceEntity... lbaDevices) {
        Intrinsics.checkNotNullParameter(lbaDevices, "lbaDevices");
        DBUtil.performBlocking(this.__db, false, true, new LbaDeviceLambda(this, lbaDevices, 0));
    }

    @Override // app.data.LbaDeviceDao
    public void deleteAllLbaDevices() {
        // Deletes every row with a single unfiltered DELETE.
        DBUtil.performBlocking(this.__db, false, true, _c -> LbaDeviceDaoImpl.runDeleteAllLbaDevices(_c));
    }

    @Override // app.data.LbaDeviceDao
    public void deleteLbaDevices(List<String> hashIds) {
        Intrinsics.checkNotNullParameter(hashIds, "hashIds");
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM lba_device WHERE deviceId IN (");
        StringUtil.appendPlaceholders(sb, hashIds.size());
        sb.append(")");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        DBUtil.performBlocking(this.__db, false, true, new QueryDispatcher(1, sb2, hashIds));
    }

    /**
     * The Flow re-emits the full list each time lba_device is invalidated. A bad safePlaces value
     * fails the Flow with the row mapper's exception.
     */
    @Override // app.data.LbaDeviceDao
    public Flow getLbaDevices() {
        return FlowUtil.createFlow(this.__db, false, new String[]{"lba_device"}, _c -> LbaDeviceDaoImpl.runGetLbaDevices(this, _c));
    }

    @Override // app.data.LbaDeviceDao
    public void insertLbaDevices(LbaDeviceEntity... lbaDevices) {
        Intrinsics.checkNotNullParameter(lbaDevices, "lbaDevices");
        DBUtil.performBlocking(this.__db, false, true, new LbaDeviceLambda(this, lbaDevices, 1));
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchecked, and the RuntimeException
        // return type lets call sites use throw.
        throw (T) thrown;
    }
}
