/*
 * Gives data access to the item_share_data table. It offers a delete by three bound ids, a delete
 * of all rows, single and array inserts through one adapter, and a replace step handed to
 * ItemShareDataTransactions. Two filtered queries are exposed as Flows. Every public write runs on
 * a writable connection inside a transaction via DBUtil.performBlocking, either as a lambda
 * calling a public static bridge or as a task object. The bridges fix the SQL and forward to
 * private helpers that prepare, bind and step a statement, always closing it. The two query
 * helpers map each row to an ItemShareDataEntity.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.ItemShareDataEntity;
import java.util.ArrayList;
import java.util.List;

public final class ItemShareDataDaoImpl implements ItemShareDataDaoBase {
    public static final ItemShareDataConverterProvider Companion = new ItemShareDataConverterProvider(null);
    private final RoomDatabase database;
    private final EntityInsertAdapter insertAdapter;

    /**
     * The single insert adapter is built once here and shared by insert and
     * updateItemShareDataList through the two insert helpers.
     */
    public ItemShareDataDaoImpl(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "__db");
        this.database = database;
        this.insertAdapter = new ItemShareDataInsertAdapter();
    }

    /**
     * The three values bind in order to the three placeholders. With from a, to b and device d,
     * only rows where fromUserId=a, toUserId=b and deviceId=d go; swapping from and to targets the
     * reverse direction instead.
     */
    public static Unit deleteByUsersAndDevice(String from, String to, String deviceId, SQLiteConnection dbConnection) {
        String str = "DELETE FROM item_share_data WHERE fromUserId = ? AND toUserId = ? AND deviceId = ?";
        return deleteByUsersAndDeviceLambda(str, from, to, deviceId, dbConnection);
    }

    public static Unit insertShareData(ItemShareDataDaoImpl this_, ItemShareDataEntity shareData, SQLiteConnection dbConnection) {
        return insertShareDataLambda(this_, shareData, dbConnection);
    }

    /**
     * IN with one placeholder matches exactly the single bound id, the same as an equality test.
     * For example, userId u1 returns the rows whose toUserId is u1.
     */
    public static List queryAllToMe(String userId, SQLiteConnection dbConnection) {
        String sql = "SELECT * FROM item_share_data WHERE toUserId IN (?)";
        return queryAllToMeLambda(sql, userId, dbConnection);
    }

    public static List queryAllFromMe(String userId, SQLiteConnection dbConnection) {
        String sql = "SELECT * FROM item_share_data WHERE fromUserId IN (?)";
        return queryAllFromMeLambda(sql, userId, dbConnection);
    }

    /**
     * Bind positions start at 1. A DELETE yields no rows, so a single step runs it to completion,
     * and its return value is ignored.
     */
    private static final Unit deleteByUsersAndDeviceLambda(String sql, String from, String to, String deviceId, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            try {
                statement.bindText(1, from);
                statement.bindText(2, to);
                statement.bindText(3, deviceId);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            // Any Throwable is rethrown unchanged through sneakyThrow. The throw keyword only
            // satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Backs deleteAll. Nothing is bound, so one step removes every row of item_share_data.
     */
    private static final Unit deleteEverythingLambda(String sql, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            try {
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The connection is checked but never used. The work goes through ItemShareDataTransactions
     * with the DAO instance, while the transaction opened by deleteAllThenUpdateItemShareDataList
     * is active.
     */
    private static final Unit replaceAllShareDataLambda(ItemShareDataDaoImpl this_, List<ItemShareDataEntity> deviceShareDataList, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "<unused var>");
        ItemShareDataTransactions.deleteAllThenUpdateItemShareDataList(this_, deviceShareDataList);
        return Unit.INSTANCE;
    }

    /**
     * This public bridge lets the lambda in updateItemShareDataList reach the private array-insert
     * helper with this instance's adapter.
     */
    public static Unit insertShareDataArray(ItemShareDataDaoImpl this_, ItemShareDataEntity[] shareDataArray, SQLiteConnection dbConnection) {
        return insertShareDataArrayLambda(this_, shareDataArray, dbConnection);
    }

    public static Unit deleteEverything(SQLiteConnection dbConnection) {
        String str = "DELETE FROM item_share_data";
        return deleteEverythingLambda(str, dbConnection);
    }

    public static Unit replaceAllShareData(ItemShareDataDaoImpl this_, List deviceShareDataList, SQLiteConnection dbConnection) {
        return replaceAllShareDataLambda(this_, deviceShareDataList, dbConnection);
    }

    /**
     * Matches queryAllToMeLambda column for column; only the SQL passed in differs, filtering on
     * fromUserId instead of toUserId.
     */
    private static final List<ItemShareDataEntity> queryAllFromMeLambda(String sql, String userId, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            try {
                statement.bindText(1, userId);
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceId");
                int _columnIndexOfFromUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromUserId");
                int _columnIndexOfFromUserName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromUserName");
                int _columnIndexOfFromDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromDeviceName");
                int _columnIndexOfToUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "toUserId");
                int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                int _columnIndexOfLocationShare = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "locationShare");
                int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notificationId");
                int _columnIndexOfStartShared = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startShared");
                List<ItemShareDataEntity> _result = new ArrayList<>();
                while (statement.step()) {
                    ItemShareDataEntity _item;
                    // id, locationShare and notificationId are stored as integers and narrowed
                    // from long to int. createdTime stays a long.
                    int _tmpId = (int) statement.getLong(_columnIndexOfId);
                    String _tmpDeviceId = statement.getText(_columnIndexOfDeviceId);
                    String _tmpFromUserId = statement.getText(_columnIndexOfFromUserId);
                    String _tmpFromUserName = statement.getText(_columnIndexOfFromUserName);
                    String _tmpFromDeviceName = statement.getText(_columnIndexOfFromDeviceName);
                    String _tmpToUserId = statement.getText(_columnIndexOfToUserId);
                    long _tmpCreatedTime = statement.getLong(_columnIndexOfCreatedTime);
                    int _tmpLocationShare = (int) statement.getLong(_columnIndexOfLocationShare);
                    int _tmpNotificationId = (int) statement.getLong(_columnIndexOfNotificationId);
                    // The boolean is stored as an integer. The long is narrowed to int and any
                    // non-zero value reads as true, so 1 gives true and 0 gives false.
                    int _tmp = (int) statement.getLong(_columnIndexOfStartShared);
                    boolean _tmpStartShared = _tmp != 0;
                    _item = new ItemShareDataEntity(_tmpId, _tmpDeviceId, _tmpFromUserId, _tmpFromUserName, _tmpFromDeviceName, _tmpToUserId, _tmpCreatedTime, _tmpLocationShare, _tmpNotificationId, _tmpStartShared);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // The statement is closed whether the mapping loop finishes or a read throws.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final List<ItemShareDataEntity> queryAllToMeLambda(String sql, String userId, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            try {
                // The userId is bound before the first step, because values must be in place
                // before the statement runs.
                statement.bindText(1, userId);
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceId");
                int _columnIndexOfFromUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromUserId");
                int _columnIndexOfFromUserName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromUserName");
                int _columnIndexOfFromDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromDeviceName");
                int _columnIndexOfToUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "toUserId");
                int _columnIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                int _columnIndexOfLocationShare = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "locationShare");
                int _columnIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notificationId");
                int _columnIndexOfStartShared = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "startShared");
                List<ItemShareDataEntity> _result = new ArrayList<>();
                // If no row has a matching toUserId, the loop never runs and an empty list is
                // returned.
                while (statement.step()) {
                    ItemShareDataEntity _item;
                    int _tmpId = (int) statement.getLong(_columnIndexOfId);
                    String _tmpDeviceId = statement.getText(_columnIndexOfDeviceId);
                    String _tmpFromUserId = statement.getText(_columnIndexOfFromUserId);
                    String _tmpFromUserName = statement.getText(_columnIndexOfFromUserName);
                    String _tmpFromDeviceName = statement.getText(_columnIndexOfFromDeviceName);
                    String _tmpToUserId = statement.getText(_columnIndexOfToUserId);
                    long _tmpCreatedTime = statement.getLong(_columnIndexOfCreatedTime);
                    int _tmpLocationShare = (int) statement.getLong(_columnIndexOfLocationShare);
                    int _tmpNotificationId = (int) statement.getLong(_columnIndexOfNotificationId);
                    int _tmp = (int) statement.getLong(_columnIndexOfStartShared);
                    boolean _tmpStartShared = _tmp != 0;
                    _item = new ItemShareDataEntity(_tmpId, _tmpDeviceId, _tmpFromUserId, _tmpFromUserName, _tmpFromDeviceName, _tmpToUserId, _tmpCreatedTime, _tmpLocationShare, _tmpNotificationId, _tmpStartShared);
                    _result.add(_item);
                }
                return _result;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * This is the single-entity insert. insertShareDataArrayLambda makes the same adapter call
     * with an array.
     */
    private static final Unit insertShareDataLambda(ItemShareDataDaoImpl this_, ItemShareDataEntity shareData, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        EntityInsertAdapter insertionAdapter = this_.insertAdapter;
        insertionAdapter.insert(_connection, shareData);
        return Unit.INSTANCE;
    }

    private static final Unit insertShareDataArrayLambda(ItemShareDataDaoImpl this_, ItemShareDataEntity[] shareDataArray, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        EntityInsertAdapter insertionAdapter = this_.insertAdapter;
        insertionAdapter.insert(_connection, shareDataArray);
        return Unit.INSTANCE;
    }

    /**
     * All three ids must be non-null. The delete itself runs in a DeviceShareDeleteAction built
     * with these values and the code 1, on a writable connection inside a transaction.
     */
    public void delete(String fromUserId, String toUserId, String deviceId) {
        Intrinsics.checkNotNullParameter(fromUserId, "fromUserId");
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        DBUtil.performBlocking(this.database, false, true, new DeviceShareDeleteAction(fromUserId, toUserId, deviceId, 1));
    }

    public void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, _c -> ItemShareDataDaoImpl.deleteEverything(_c));
    }

    public void deleteAllThenUpdateItemShareDataList(List<ItemShareDataEntity> deviceShareDataList) {
        Intrinsics.checkNotNullParameter(deviceShareDataList, "deviceShareDataList");
        // The replace step runs inside this transaction, on a writable connection, with the list
        // passed through unchanged.
        DBUtil.performBlocking(this.database, false, true, _c -> ItemShareDataDaoImpl.replaceAllShareData(this, (List) (deviceShareDataList), _c));
    }

    public Flow getAllItemShareDataFromMe(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        String[] strArr = {"item_share_data"};
        // Both Flow queries use SingleArgQueryDispatcher and differ only in the code passed with
        // userId: 8 here and 9 in getAllItemShareDataToMe. Changes to item_share_data trigger a
        // new emission.
        SingleArgQueryDispatcher queryDispatcher = new SingleArgQueryDispatcher(userId, 8);
        return FlowUtil.createFlow(this.database, false, strArr, queryDispatcher);
    }

    public Flow getAllItemShareDataToMe(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        String[] strArr = {"item_share_data"};
        SingleArgQueryDispatcher queryDispatcher = new SingleArgQueryDispatcher(userId, 9);
        return FlowUtil.createFlow(this.database, false, strArr, queryDispatcher);
    }

    public void insert(ItemShareDataEntity shareData) {
        Intrinsics.checkNotNullParameter(shareData, "shareData");
        DBUtil.performBlocking(this.database, false, true, _c -> ItemShareDataDaoImpl.insertShareData(this, shareData, _c));
    }

    public void updateItemShareDataList(ItemShareDataEntity... shareDataList) {
        Intrinsics.checkNotNullParameter(shareDataList, "shareDataList");
        // The array goes to the insert adapter through insertShareDataArray. No UPDATE statement
        // is issued here.
        DBUtil.performBlocking(this.database, false, true, _c -> ItemShareDataDaoImpl.insertShareDataArray(this, shareDataList, _c));
    }

    // Rethrows the throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
