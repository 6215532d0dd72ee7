/*
 * Room data-access code for the device_share_data table, storing LocationShareRequest rows. Each
 * public DAO method checks its arguments and then hands a block either to DBUtil.performBlocking
 * for writes or to FlowUtil.createFlow for reads that re-emit when the table changes. Those blocks
 * call the public static run* bridges, directly or through small Function1 classes such as
 * DeviceShareDeleteAction. The bridges supply the SQL text and forward to private bodies. Every
 * body prepares a statement, binds parameters in placeholder order, steps it and closes it in a
 * finally block. Inserts and list updates share one insert adapter built in the constructor.
 */
package app.data;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.LocationShareRequest;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class DeviceShareDataDaoImpl implements DeviceShareDataEntityDao {
    /**
     * Shared companion instance, built through the public constructor that takes a null marker
     * because the no-argument constructor is private.
     */
    public static final DeviceShareDataDaoCompanion Companion = new DeviceShareDataDaoCompanion(null);

    /**
     * Database that every blocking write and every observed query in this class runs against.
     */
    private final RoomDatabase __db;
    /**
     * Created once per DAO and reused by insert and updateDeviceShareDataList, so both go through
     * the same INSERT OR REPLACE statement.
     */
    private final EntityInsertAdapter __insertAdapterOfDeviceShareDataEntity;

    /**
     * Rejects a null database before storing it, so the later performBlocking and createFlow calls
     * always receive a real instance.
     */
    public DeviceShareDataDaoImpl(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfDeviceShareDataEntity = new DeviceShareDataInsertAdapter();
    }

    /**
     * Public static bridge that lets the lambda in updateDeviceShareDataList reach the private
     * body and the instance's insert adapter.
     */
    public static Unit runUpdateDeviceShareDataList(DeviceShareDataDaoImpl deviceShareDataDaoImpl, LocationShareRequest[] locationShareRequestArr, SQLiteConnection _connection) {
        return updateDeviceShareDataList$lambda$1(deviceShareDataDaoImpl, locationShareRequestArr, _connection);
    }

    /**
     * Holds the delete SQL and is called by DeviceShareDeleteAction with kind 0. The argument
     * order fromUserId, toUserId, deviceId matches placeholders 1, 2 and 3.
     */
    public static Unit runDelete(String fromUserId, String toUserId, String deviceId, SQLiteConnection _connection) {
        return delete$lambda$6("DELETE FROM device_share_data WHERE fromUserId = ? AND toUserId = ? AND deviceId = ?",
                fromUserId, toUserId, deviceId, _connection);
    }

    /**
     * Bridge used by the Flow in getAllDeviceShareData. It reads the whole table with no filter
     * and no ORDER BY.
     */
    public static List runGetAllDeviceShareData(SQLiteConnection _connection) {
        return getAllDeviceShareData$lambda$2("SELECT * FROM device_share_data", _connection);
    }

    /**
     * IN (?) with a single bound value behaves as an equality test on fromUserId, so only rows
     * sent by that user come back.
     */
    public static List runGetAllDeviceShareDataFromMe(String userId, SQLiteConnection _connection) {
        return getAllDeviceShareDataFromMe$lambda$3("SELECT * FROM device_share_data WHERE fromUserId IN (?)", userId, _connection);
    }

    /**
     * Steps once to run the delete and returns no count. If the three ids match no row, nothing
     * changes and no error is raised.
     */
    private static final Unit delete$lambda$6(String sql, String fromUserId, String toUserId, String deviceId, SQLiteConnection _connection) {
        // The outer catch passes any throwable to rethrow$, so a failure in prepare, bind or step
        // reaches the caller unchanged after the statement has been closed.
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement prepare = _connection.prepare(sql);
            try {
                prepare.bindText(1, fromUserId);
                prepare.bindText(2, toUserId);
                prepare.bindText(3, deviceId);
                prepare.step();
                return Unit.INSTANCE;
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                prepare.close();
            }
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Bridge for the insert lambda, which passes this DAO so the body can use its insert adapter.
     */
    public static Unit runInsert(DeviceShareDataDaoImpl deviceShareDataDaoImpl, LocationShareRequest locationShareRequest, SQLiteConnection _connection) {
        return insert$lambda$0(deviceShareDataDaoImpl, locationShareRequest, _connection);
    }

    /**
     * Same shape as the from-me query but filters on toUserId, giving the rows addressed to that
     * user.
     */
    public static List runGetAllDeviceShareDataToMe(String userId, SQLiteConnection _connection) {
        return getAllDeviceShareDataToMe$lambda$4("SELECT * FROM device_share_data WHERE toUserId IN (?)", userId, _connection);
    }

    /**
     * Reorders the arguments. The public method takes (did, uid, locationShare), but the SQL binds
     * locationShare first, deviceId second and fromUserId third. A caller passing deviceId "d1",
     * value 1 and fromUserId "u1" gets "SET locationShare = 1 WHERE deviceId = 'd1' AND fromUserId
     * = 'u1'".
     */
    public static Unit runUpdateDeviceShareLocationOption(String deviceId, int locationShare, String fromUserId, SQLiteConnection _connection) {
        return updateDeviceShareLocationOption$lambda$5("UPDATE device_share_data set locationShare = ? WHERE deviceId = ? AND fromUserId = ?",
                locationShare, deviceId, fromUserId, _connection);
    }

    /**
     * Column indexes are looked up by name once, before the row loop. getColumnIndexOrThrow throws
     * if the table lacks any of the nine columns.
     */
    private static final List getAllDeviceShareData$lambda$2(String sql, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement prepare = _connection.prepare(sql);
            try {
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "deviceId");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fromUserId");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fromUserName");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fromDeviceName");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "toUserId");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "createdTime");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "locationShare");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "notificationId");
                ArrayList arrayList = new ArrayList();
                // step() returns false after the last row, so an empty table yields an empty list,
                // never null.
                while (prepare.step()) {
                    // The arguments follow the LocationShareRequest constructor order. id,
                    // locationShare and notificationId are read as 64-bit values and cast to int,
                    // so values outside the int range wrap; createdTime stays a long.
                    arrayList.add(new LocationShareRequest((int) prepare.getLong(columnIndexOrThrow), prepare.getText(columnIndexOrThrow2), prepare.getText(columnIndexOrThrow3), prepare.getText(columnIndexOrThrow4), prepare.getText(columnIndexOrThrow5), prepare.getText(columnIndexOrThrow6), prepare.getLong(columnIndexOrThrow7), (int) prepare.getLong(columnIndexOrThrow8), (int) prepare.getLong(columnIndexOrThrow9)));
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
     * Binds userId before resolving columns. The row mapping is the same as in the unfiltered
     * query.
     */
    private static final List getAllDeviceShareDataFromMe$lambda$3(String sql, String userId, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement prepare = _connection.prepare(sql);
            try {
                prepare.bindText(1, userId);
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "deviceId");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fromUserId");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fromUserName");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fromDeviceName");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "toUserId");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "createdTime");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "locationShare");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "notificationId");
                ArrayList arrayList = new ArrayList();
                while (prepare.step()) {
                    arrayList.add(new LocationShareRequest((int) prepare.getLong(columnIndexOrThrow), prepare.getText(columnIndexOrThrow2), prepare.getText(columnIndexOrThrow3), prepare.getText(columnIndexOrThrow4), prepare.getText(columnIndexOrThrow5), prepare.getText(columnIndexOrThrow6), prepare.getLong(columnIndexOrThrow7), (int) prepare.getLong(columnIndexOrThrow8), (int) prepare.getLong(columnIndexOrThrow9)));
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
     * The only difference from the from-me body is the SQL the bridge passes in, which filters on
     * toUserId.
     */
    private static final List getAllDeviceShareDataToMe$lambda$4(String sql, String userId, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement prepare = _connection.prepare(sql);
            try {
                prepare.bindText(1, userId);
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "deviceId");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fromUserId");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fromUserName");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "fromDeviceName");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "toUserId");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "createdTime");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "locationShare");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "notificationId");
                ArrayList arrayList = new ArrayList();
                while (prepare.step()) {
                    arrayList.add(new LocationShareRequest((int) prepare.getLong(columnIndexOrThrow), prepare.getText(columnIndexOrThrow2), prepare.getText(columnIndexOrThrow3), prepare.getText(columnIndexOrThrow4), prepare.getText(columnIndexOrThrow5), prepare.getText(columnIndexOrThrow6), prepare.getLong(columnIndexOrThrow7), (int) prepare.getLong(columnIndexOrThrow8), (int) prepare.getLong(columnIndexOrThrow9)));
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
     * Delegates to the insert adapter. Its nullif(?, 0) on id means an entity whose id is 0 is
     * written with a NULL id.
     */
    private static final Unit insert$lambda$0(DeviceShareDataDaoImpl deviceShareDataDaoImpl, LocationShareRequest locationShareRequest, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        deviceShareDataDaoImpl.__insertAdapterOfDeviceShareDataEntity.insert(_connection, locationShareRequest);
        return Unit.INSTANCE;
    }

    /**
     * Despite its name, this inserts every element of the array through the INSERT OR REPLACE
     * adapter. Rows that conflict are replaced, and rows that do not are added.
     */
    private static final Unit updateDeviceShareDataList$lambda$1(DeviceShareDataDaoImpl deviceShareDataDaoImpl, LocationShareRequest[] locationShareRequestArr, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        deviceShareDataDaoImpl.__insertAdapterOfDeviceShareDataEntity.insert(_connection, locationShareRequestArr);
        return Unit.INSTANCE;
    }

    /**
     * The WHERE clause matches on deviceId and fromUserId only, so every recipient's row for that
     * device and sender gets the new locationShare value.
     */
    private static final Unit updateDeviceShareLocationOption$lambda$5(String sql, int locationShare, String deviceId, String fromUserId, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement prepare = _connection.prepare(sql);
            try {
                prepare.bindLong(1, locationShare);
                prepare.bindText(2, deviceId);
                prepare.bindText(3, fromUserId);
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
     * All three ids must be non-null. The delete then runs as a blocking writable transaction,
     * through DeviceShareDeleteAction kind 0 to runDelete.
     */
    @Override // app.data.DeviceShareDataEntityDao
    public void delete(String fromUserId, String toUserId, String deviceId) {
        Intrinsics.checkNotNullParameter(fromUserId, "fromUserId");
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        DBUtil.performBlocking(this.__db, false, true, new DeviceShareDeleteAction(fromUserId, toUserId, deviceId, 0));
    }

    /**
     * createFlow re-runs the query whenever device_share_data is invalidated. The false argument
     * means the read is not wrapped in a transaction.
     */
    @Override // app.data.DeviceShareDataEntityDao
    public Flow getAllDeviceShareData() {
        return FlowUtil.createFlow(this.__db, false, new String[]{"device_share_data"}, _c -> DeviceShareDataDaoImpl.runGetAllDeviceShareData(_c));
    }

    /**
     * Filters by sender. The userId is checked here, before any query runs, so a null fails at
     * call time rather than on first collection.
     */
    @Override // app.data.DeviceShareDataEntityDao
    public Flow getAllDeviceShareDataFromMe(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return FlowUtil.createFlow(this.__db, false, new String[]{"device_share_data"}, new SingleArgQueryDispatcher(userId, 2));
    }

    /**
     * Mirrors getAllDeviceShareDataFromMe, but builds its query block with kind 3, whose SQL
     * filters on toUserId.
     */
    @Override // app.data.DeviceShareDataEntityDao
    public Flow getAllDeviceShareDataToMe(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return FlowUtil.createFlow(this.__db, false, new String[]{"device_share_data"}, new SingleArgQueryDispatcher(userId, 3));
    }

    /**
     * Blocks the calling thread until the insert-or-replace has run inside a transaction.
     */
    @Override // app.data.DeviceShareDataEntityDao
    public void insert(LocationShareRequest shareData) {
        Intrinsics.checkNotNullParameter(shareData, "shareData");
        DBUtil.performBlocking(this.__db, false, true, _c -> DeviceShareDataDaoImpl.runInsert(this, shareData, _c));
    }

    /**
     * An empty array still opens the transaction but writes nothing. Because every element is
     * written in one transaction, a failure on a later element does not leave only part of the
     * list applied.
     */
    @Override // app.data.DeviceShareDataEntityDao
    public void updateDeviceShareDataList(LocationShareRequest... shareDataList) {
        Intrinsics.checkNotNullParameter(shareDataList, "shareDataList");
        DBUtil.performBlocking(this.__db, false, true, _c -> DeviceShareDataDaoImpl.runUpdateDeviceShareDataList(this, shareDataList, _c));
    }

    /**
     * did and uid become the deviceId and fromUserId filters. The bridge puts locationShare first
     * to match the SQL placeholders.
     */
    @Override // app.data.DeviceShareDataEntityDao
    public void updateDeviceShareLocationOption(String did, String uid, int locationShare) {
        Intrinsics.checkNotNullParameter(did, "did");
        Intrinsics.checkNotNullParameter(uid, "uid");
        DBUtil.performBlocking(this.__db, false, true, _c -> DeviceShareDataDaoImpl.runUpdateDeviceShareLocationOption(did, locationShare, uid, _c));
    }

    // Rethrows any throwable unchecked, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // throwable propagates. The RuntimeException return type lets callers write "throw
        // rethrow$(th)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
