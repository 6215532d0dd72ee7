package app.data;

import app.entity.ItemShareDataEntity;
import app.find.search.SwitchFunction;
import app.navigation.NavigationAction;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistence for the item_share_data table. Every write runs through kb.e_2.y on the held
 * database; the static helpers take the open connection the transaction supplies.
 */
public final class ItemShareDataDaoImpl implements ItemShareDataDaoBase {
    public static final ItemShareDataConverterProvider Companion = new ItemShareDataConverterProvider(null);
    private final W0.H_2 database;
    private final W0.d_2 insertAdapter;

    public ItemShareDataDaoImpl(W0.H_2 database) {
        // Fails fast on a null database before any adapter is built.
        uc.k_2.f(database, "__db");
        this.database = database;
        this.insertAdapter = new ItemShareDataInsertAdapter();
    }

    /**
     * Deletes only rows matching all three keys, so a share from the same sender to the same
     * receiver on another device is kept.
     */
    public static fc.y_2 deleteByUsersAndDevice(String from, String to, String deviceId, d1.a dbConnection) {
        String str = "DELETE FROM item_share_data WHERE fromUserId = ? AND toUserId = ? AND deviceId = ?";
        return deleteByUsersAndDeviceLambda(str, from, to, deviceId, dbConnection);
    }

    /**
     * Single-row insert; conflict handling is whatever ItemShareDataInsertAdapter declares.
     */
    public static fc.y_2 insertShareData(ItemShareDataDaoImpl this_, ItemShareDataEntity shareData, d1.a dbConnection) {
        return insertShareDataLambda(this_, shareData, dbConnection);
    }

    public static List queryAllToMe(String userId, d1.a dbConnection) {
        // IN with one placeholder behaves as equality, so exactly one userId is matched per call.
        String sql = "SELECT * FROM item_share_data WHERE toUserId IN (?)";
        return queryAllToMeLambda(sql, userId, dbConnection);
    }

    public static List queryAllFromMe(String userId, d1.a dbConnection) {
        String sql = "SELECT * FROM item_share_data WHERE fromUserId IN (?)";
        return queryAllFromMeLambda(sql, userId, dbConnection);
    }

    /**
     * Binds are 1-based and follow the placeholder order in the SQL: from, to, device. Reordering
     * the SQL columns without reordering these binds deletes the wrong rows.
     */
    private static final fc.y_2 deleteByUsersAndDeviceLambda(String sql, String from, String to, String deviceId, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 statement = _connection.e0(sql);
            try {
                statement.r(1, from);
                statement.r(2, to);
                statement.r(3, deviceId);
                // Stepping once executes the DELETE; no rows are read back.
                statement.Z();
                return fc.y_2.a;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves this method unwrapped so the surrounding
            // transaction sees the original exception.
            throw sneakyThrow(throwable);
        }
    }

    private static final fc.y_2 deleteEverythingLambda(String sql, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 statement = _connection.e0(sql);
            try {
                statement.Z();
                return fc.y_2.a;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The connection argument is only null-checked; the work is delegated to
     * deleteAllThenUpdateItemShareDataList, which issues its own calls within the transaction
     * already open.
     */
    private static final fc.y_2 replaceAllShareDataLambda(ItemShareDataDaoImpl this_, List<ItemShareDataEntity> deviceShareDataList, d1.a _connection) {
        uc.k_2.f(_connection, "<unused var>");
        ItemShareDataTransactions.deleteAllThenUpdateItemShareDataList(this_, deviceShareDataList);
        return fc.y_2.a;
    }

    public static fc.y_2 insertShareDataArray(ItemShareDataDaoImpl this_, ItemShareDataEntity[] shareDataArray, d1.a dbConnection) {
        return insertShareDataArrayLambda(this_, shareDataArray, dbConnection);
    }

    public static fc.y_2 deleteEverything(d1.a dbConnection) {
        String str = "DELETE FROM item_share_data";
        return deleteEverythingLambda(str, dbConnection);
    }

    public static fc.y_2 replaceAllShareData(ItemShareDataDaoImpl this_, List deviceShareDataList, d1.a dbConnection) {
        return replaceAllShareDataLambda(this_, deviceShareDataList, dbConnection);
    }

    private static final List<ItemShareDataEntity> queryAllFromMeLambda(String sql, String userId, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 statement = _connection.e0(sql);
            try {
                statement.r(1, userId);
                // Column positions are looked up by name once, before the loop, so the query stays
                // correct if the table's column order changes.
                int _columnIndexOfId = u1.r_2.m(statement, "id");
                int _columnIndexOfDeviceId = u1.r_2.m(statement, "deviceId");
                int _columnIndexOfFromUserId = u1.r_2.m(statement, "fromUserId");
                int _columnIndexOfFromUserName = u1.r_2.m(statement, "fromUserName");
                int _columnIndexOfFromDeviceName = u1.r_2.m(statement, "fromDeviceName");
                int _columnIndexOfToUserId = u1.r_2.m(statement, "toUserId");
                int _columnIndexOfCreatedTime = u1.r_2.m(statement, "createdTime");
                int _columnIndexOfLocationShare = u1.r_2.m(statement, "locationShare");
                int _columnIndexOfNotificationId = u1.r_2.m(statement, "notificationId");
                int _columnIndexOfStartShared = u1.r_2.m(statement, "startShared");
                List<ItemShareDataEntity> _result = new ArrayList<>();
                // Each call advances one row; an empty result leaves the list empty rather than
                // null.
                while (statement.Z()) {
                    ItemShareDataEntity _item;
                    // Narrowed from a 64-bit read, so ids above Integer.MAX_VALUE would wrap.
                    int _tmpId = (int) statement.getLong(_columnIndexOfId);
                    String _tmpDeviceId = statement.J(_columnIndexOfDeviceId);
                    String _tmpFromUserId = statement.J(_columnIndexOfFromUserId);
                    String _tmpFromUserName = statement.J(_columnIndexOfFromUserName);
                    String _tmpFromDeviceName = statement.J(_columnIndexOfFromDeviceName);
                    String _tmpToUserId = statement.J(_columnIndexOfToUserId);
                    long _tmpCreatedTime = statement.getLong(_columnIndexOfCreatedTime);
                    int _tmpLocationShare = (int) statement.getLong(_columnIndexOfLocationShare);
                    int _tmpNotificationId = (int) statement.getLong(_columnIndexOfNotificationId);
                    int _tmp = (int) statement.getLong(_columnIndexOfStartShared);
                    // startShared is stored as an integer; any nonzero value reads as true, e.g. 2
                    // becomes true and 0 false.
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
     * Same row mapping as queryAllFromMeLambda, filtered on toUserId instead; keep both mappings
     * in step when columns change.
     */
    private static final List<ItemShareDataEntity> queryAllToMeLambda(String sql, String userId, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 statement = _connection.e0(sql);
            try {
                statement.r(1, userId);
                int _columnIndexOfId = u1.r_2.m(statement, "id");
                int _columnIndexOfDeviceId = u1.r_2.m(statement, "deviceId");
                int _columnIndexOfFromUserId = u1.r_2.m(statement, "fromUserId");
                int _columnIndexOfFromUserName = u1.r_2.m(statement, "fromUserName");
                int _columnIndexOfFromDeviceName = u1.r_2.m(statement, "fromDeviceName");
                int _columnIndexOfToUserId = u1.r_2.m(statement, "toUserId");
                int _columnIndexOfCreatedTime = u1.r_2.m(statement, "createdTime");
                int _columnIndexOfLocationShare = u1.r_2.m(statement, "locationShare");
                int _columnIndexOfNotificationId = u1.r_2.m(statement, "notificationId");
                int _columnIndexOfStartShared = u1.r_2.m(statement, "startShared");
                List<ItemShareDataEntity> _result = new ArrayList<>();
                while (statement.Z()) {
                    ItemShareDataEntity _item;
                    int _tmpId = (int) statement.getLong(_columnIndexOfId);
                    String _tmpDeviceId = statement.J(_columnIndexOfDeviceId);
                    String _tmpFromUserId = statement.J(_columnIndexOfFromUserId);
                    String _tmpFromUserName = statement.J(_columnIndexOfFromUserName);
                    String _tmpFromDeviceName = statement.J(_columnIndexOfFromDeviceName);
                    String _tmpToUserId = statement.J(_columnIndexOfToUserId);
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

    private static final fc.y_2 insertShareDataLambda(ItemShareDataDaoImpl this_, ItemShareDataEntity shareData, d1.a _connection) {
        uc.k_2.f(_connection, "_connection");
        W0.d_2 insertionAdapter = this_.insertAdapter;
        insertionAdapter.insert(_connection, shareData);
        return fc.y_2.a;
    }

    private static final fc.y_2 insertShareDataArrayLambda(ItemShareDataDaoImpl this_, ItemShareDataEntity[] shareDataArray, d1.a _connection) {
        uc.k_2.f(_connection, "_connection");
        W0.d_2 insertionAdapter = this_.insertAdapter;
        insertionAdapter.insert(_connection, shareDataArray);
        return fc.y_2.a;
    }

    public void delete(String fromUserId, String toUserId, String deviceId) {
        uc.k_2.f(fromUserId, "fromUserId");
        uc.k_2.f(toUserId, "toUserId");
        uc.k_2.f(deviceId, "deviceId");
        // The two flags are false then true here and on every write below, while getUserOrder
        // passes true then false; the pattern separates reads from writes.
        kb.e_2.y(this.database, false, true, new DeviceShareDeleteAction(fromUserId, toUserId, deviceId, 1));
    }

    public void deleteAll() {
        kb.e_2.y(this.database, false, true, new SwitchFunction(26));
    }

    /**
     * Clearing and refilling happen in one transaction, so readers never see the table empty
     * between the two steps.
     */
    public void deleteAllThenUpdateItemShareDataList(List<ItemShareDataEntity> deviceShareDataList) {
        uc.k_2.f(deviceShareDataList, "deviceShareDataList");
        kb.e_2.y(this.database, false, true, new NavigationAction(10, this, deviceShareDataList));
    }

    /**
     * Returns an observable query tied to item_share_data; it re-emits whenever that table
     * changes, not just once.
     */
    public Rd.h_2 getAllItemShareDataFromMe(String userId) {
        uc.k_2.f(userId, "userId");
        String[] strArr = {"item_share_data"};
        QueryDispatcher2 queryDispatcher = new QueryDispatcher2(userId, 8);
        // The table name array must list every table the query reads, or changes to an unlisted
        // table will not trigger a refresh.
        return W0.J_2.i(this.database, strArr, queryDispatcher);
    }

    public Rd.h_2 getAllItemShareDataToMe(String userId) {
        uc.k_2.f(userId, "userId");
        String[] strArr = {"item_share_data"};
        QueryDispatcher2 queryDispatcher = new QueryDispatcher2(userId, 9);
        return W0.J_2.i(this.database, strArr, queryDispatcher);
    }

    public void insert(ItemShareDataEntity shareData) {
        uc.k_2.f(shareData, "shareData");
        kb.e_2.y(this.database, false, true, new NavigationAction(11, this, shareData));
    }

    /**
     * The varargs array is passed on as is; an empty call inserts nothing after the transaction
     * opens.
     */
    public void updateItemShareDataList(ItemShareDataEntity... shareDataList) {
        uc.k_2.f(shareDataList, "shareDataList");
        kb.e_2.y(this.database, false, true, new NavigationAction(12, this, shareDataList));
    }

    // Rethrows the throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
