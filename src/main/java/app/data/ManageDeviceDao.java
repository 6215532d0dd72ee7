/*
 * Stores device entries in the managed_data table and reads them back, either bare or paired with
 * the user_order row that has the same userId. Each interface method hands a lambda to
 * DBUtil.performBlocking, which lends a connection: writes ask for a writable connection inside a
 * transaction, reads a read-only one without. The lambda reaches a public static entry point that
 * forwards to a private execute helper. The helper prepares the statement, binds its parameters,
 * steps it and closes it in finally. getFavorite instead returns a Flow that re-runs the paired
 * query when either table changes.
 */
package app.data;

import androidx.room.util.StringUtil;
import androidx.room.coroutines.FlowUtil;
import app.entity.ManageDeviceEntity;
import app.entity.ManageEntry;
import app.entity.UserOrder;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.collection.ArrayMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ManageDeviceDao implements DeviceFavoriteDao {
    public static final DefaultConverterProvider Companion = new DefaultConverterProvider(null);
    private final RoomDatabase __db;
    /**
     * Writes ManageDeviceEntity rows for insert(); it is built once in the constructor and used
     * for every insert call.
     */
    private final EntityInsertAdapter __insertAdapterOfManageDeviceEntity;

    public ManageDeviceDao(RoomDatabase connectionManager) {
        Intrinsics.checkNotNullParameter(connectionManager, "__db");
        this.__db = connectionManager;
        this.__insertAdapterOfManageDeviceEntity = new ManagedDataInsertAdapter();
    }

    /**
     * Fills _map in place: each key is a userId, and its value becomes the matching UserOrder, or
     * stays null when no row matches. Keys go into an IN list as bound parameters, so maps above
     * 999 keys are cut into chunks of at most 999, each fetched through a recursive call and
     * merged back with putAll. For 2500 keys that gives chunks of 999, 999 and 502.
     */
    private void __fetchRelationshipuserOrderAscomSamsungAndroidAppFindCoreDatabaseEntityUserOrderEntity(SQLiteConnection c, ArrayMap _map) throws Exception {
        java.util.Set keySet = _map.keySet();
        java.util.Set _keySet = keySet;
        // An empty map returns before any SQL is built, so no query is ever sent with an empty IN
        // list.
        if (_keySet.isEmpty()) {
            return;
        }
        if (_map.size() > 999) {
            ArrayMap map = new ArrayMap(999);
            int limit = _map.size();
            int i = 0;
            int i2 = 0;
            while (i2 < limit) {
                // Walks the map by index and copies only the keys; the null values mark them as
                // not yet fetched for the recursive call.
                map.put(_map.keyAt(i2), null);
                i++;
                i2++;
                // A full chunk is fetched, merged and cleared. i restarts at zero while i2 keeps
                // counting across the whole map.
                if (i == 999) {
                    fetchUserOrderChunk(this, c, map);
                    _map.putAll((java.util.Map) map);
                    map.clear();
                    i = 0;
                }
            }
            // Fetches the leftover keys. For exactly 1998 keys both chunks already ran inside the
            // loop, so i is zero and nothing more is queried.
            if (i > 0) {
                fetchUserOrderChunk(this, c, map);
                _map.putAll((java.util.Map) map);
                return;
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT `userId`,`order`,`updatedTime` FROM `user_order` WHERE `userId` IN (");
        // Appends one placeholder per key, for example three keys give ?,?,?.
        StringUtil.appendPlaceholders(sb, _keySet.size());
        sb.append(")");
        String sql = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        SQLiteStatement statement = c.prepare(sql);
        Iterator it = keySet.iterator();
        // SQLite parameters are 1-based. Keys are bound in key-set iteration order, one per
        // placeholder.
        int _argIndex = 1;
        while (true) {
            Iterator keyIterator = it;
            if (!keyIterator.hasNext()) {
                break;
            }
            String element = (String) keyIterator.next();
            int nextArgIndex = _argIndex + 1;
            statement.bindText(_argIndex, element);
            _argIndex = nextArgIndex;
        }
        try {
            Intrinsics.checkNotNullParameter(statement, "stmt");
            int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "userId");
            // -1 means the result has no userId column, and then no value in the map is filled.
            if (columnIndex != -1) {
                while (statement.step()) {
                    String key = statement.getText(columnIndex);
                    if (_map.containsKey(key)) {
                        String _tmpUserId = statement.getText(0);
                        // Reads by position 0, 1 and 2, which is the order of the SELECT list.
                        // order is narrowed to int and updatedTime kept as long.
                        UserOrder userOrder = new UserOrder(_tmpUserId, (int) statement.getLong(1), statement.getLong(2));
                        _map.put(key, userOrder);
                    }
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Bridges one chunk back into the relation fetch. A chunk never exceeds 999 keys, so that call
     * takes the single-query path and does not split again.
     */
    private static Unit fetchUserOrderChunk(ManageDeviceDao manageDeviceDao, SQLiteConnection c, ArrayMap _tmpMap) throws Exception {
        Intrinsics.checkNotNullParameter(_tmpMap, "_tmpMap");
        manageDeviceDao.__fetchRelationshipuserOrderAscomSamsungAndroidAppFindCoreDatabaseEntityUserOrderEntity(c, _tmpMap);
        return Unit.INSTANCE;
    }


    public static Unit deleteAllStatement(SQLiteConnection __connection) {
        return executeDeleteAll("DELETE FROM managed_data", __connection);
    }

    public static List queryAllFavorites(ManageDeviceDao manageDeviceDao, SQLiteConnection __connection) {
        return executeQueryAllFavorites("SELECT * FROM managed_data", manageDeviceDao, __connection);
    }

    public static Unit saveFavoriteStatement(ManageDeviceDao manageDeviceDao, ManageDeviceEntity[] entities, SQLiteConnection __connection) {
        return executeSaveFavorite(manageDeviceDao, entities, __connection);
    }

    public final static Unit deleteDeviceOrderListStatement(String sql, List<String> list, SQLiteConnection _connection) {
        return executeDeleteDeviceOrderList(sql, list, _connection);
    }

    private final static Unit executeDeleteAll(String sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * The device id fills the single placeholder, and one step runs the delete.
     */
    private final static Unit executeDeleteDeviceOrder(String sql, String deviceId, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, deviceId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    /**
     * Binds the list items to placeholders in list order. sql must hold exactly list.size()
     * placeholders, as deleteDeviceOrderList builds it.
     */
    private final static Unit executeDeleteDeviceOrderList(String sql, List<String> list, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            int _argIndex = 1;
            for (String _item : list) {
                statement.bindText(_argIndex, _item);
                _argIndex++;
            }
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    public static Unit deleteDeviceOrderStatement(String deviceId, SQLiteConnection __connection) {
        return executeDeleteDeviceOrder("DELETE FROM managed_data WHERE deviceId = ?", deviceId, __connection);
    }

    public static List queryFavoriteList(SQLiteConnection __connection) {
        return executeQueryFavoriteList("SELECT * FROM managed_data", __connection);
    }

    public static Unit insertStatement(ManageDeviceDao manageDeviceDao, ManageDeviceEntity[] entities, SQLiteConnection __connection) {
        return executeInsert(manageDeviceDao, entities, __connection);
    }

    /**
     * Makes two passes over one statement. The first collects every row's userId as a map key,
     * where duplicates collapse into one entry. After the relation fetch, the second pass builds a
     * ManageEntry for each row, pairing the entity with its UserOrder, or with null when none
     * matched.
     */
    private final static List executeQueryAllFavorites(String sql, ManageDeviceDao manageDeviceDao, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            try {
                int _cursorIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceId");
                int _cursorIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order");
                int _cursorIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "favorite");
                int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                ArrayMap _collectionOrder = new ArrayMap(0);
                while (statement.step()) {
                    String _tmpKey = statement.getText(_cursorIndexOfUserId);
                    _collectionOrder.put(_tmpKey, null);
                }
                // Rewinds the statement so the second loop reads the rows again from the start.
                statement.reset();
                manageDeviceDao.__fetchRelationshipuserOrderAscomSamsungAndroidAppFindCoreDatabaseEntityUserOrderEntity(_connection, _collectionOrder);
                ArrayList arrayList = new ArrayList();
                while (statement.step()) {
                    // favorite is stored as an integer, and any non-zero value reads as true.
                    ManageDeviceEntity _item = new ManageDeviceEntity(statement.getText(_cursorIndexOfDeviceId), (int) statement.getLong(_cursorIndexOfOrder), ((int) statement.getLong(_cursorIndexOfFavorite)) != 0, statement.getText(_cursorIndexOfUserId));
                    String key = statement.getText(_cursorIndexOfUserId);
                    arrayList.add(new ManageEntry(_item, (UserOrder) _collectionOrder.get(key)));
                }
                return arrayList;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final static List executeQueryFavoriteList(String sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            int _cursorIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deviceId");
            int _cursorIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order");
            int _cursorIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "favorite");
            int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                ManageDeviceEntity manageDeviceEntity = new ManageDeviceEntity(statement.getText(_cursorIndexOfDeviceId), (int) statement.getLong(_cursorIndexOfOrder), ((int) statement.getLong(_cursorIndexOfFavorite)) != 0, statement.getText(_cursorIndexOfUserId));
                arrayList.add(manageDeviceEntity);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    private final static Unit executeInsert(ManageDeviceDao manageDeviceDao, ManageDeviceEntity[] entities, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        manageDeviceDao.__insertAdapterOfManageDeviceEntity.insert(_connection, entities);
        return Unit.INSTANCE;
    }

    private final static Unit executeSaveFavorite(ManageDeviceDao manageDeviceDao, ManageDeviceEntity[] entities, SQLiteConnection _connection) {
        // The connection is not used here. The save is handed to DeviceFavoriteTransactions
        // together with this DAO and a fresh copy of the array.
        Intrinsics.checkNotNullParameter(_connection, "<unused var>");
        DeviceFavoriteTransactions.saveFavorite(manageDeviceDao, Arrays.copyOf(entities, entities.length));
        return Unit.INSTANCE;
    }

    @Override
    public void delete() {
        // The arguments false, true ask for a writable connection, with the delete run inside a
        // transaction.
        DBUtil.performBlocking(this.__db, false, true, _c -> ManageDeviceDao.deleteAllStatement(_c));
    }

    @Override
    public void deleteDeviceOrder(String did) {
        Intrinsics.checkNotNullParameter(did, "did");
        DBUtil.performBlocking(this.__db, false, true, _c -> ManageDeviceDao.deleteDeviceOrderStatement(did, _c));
    }

    @Override
    public void deleteDeviceOrderList(List<String> deviceIds) {
        Intrinsics.checkNotNullParameter(deviceIds, "deviceIds");
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM managed_data WHERE deviceId IN (");
        // Puts one placeholder per device id into the SQL. The SQL is built before the lambda, and
        // the same list is bound inside it in the same order.
        StringUtil.appendPlaceholders(sb, deviceIds.size());
        sb.append(")");
        String sql = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        DBUtil.performBlocking(this.__db, false, true, _c -> ManageDeviceDao.deleteDeviceOrderListStatement(sql, deviceIds, _c));
    }

    @Override
    public Flow getFavorite() {
        // Watching both tables makes the flow emit again when user orders change, not only device
        // rows, because each entry carries its UserOrder.
        return FlowUtil.createFlow(this.__db, false, new String[]{"user_order", "managed_data"}, _c -> ManageDeviceDao.queryAllFavorites(this, (_c)));
    }

    @Override
    public List<ManageDeviceEntity> getFavoriteList() {
        // Read-only access without a transaction; rows come back without their UserOrder.
        return DBUtil.performBlocking(this.__db, true, false, _c -> ManageDeviceDao.queryFavoriteList(_c));
    }

    @Override
    public void insert(ManageDeviceEntity... favorite) {
        Intrinsics.checkNotNullParameter(favorite, "favorite");
        // Passes the varargs array itself to the insert adapter on a writable connection inside a
        // transaction.
        DBUtil.performBlocking(this.__db, false, true, _c -> ManageDeviceDao.insertStatement(this, favorite, _c));
    }

    @Override
    public void saveFavorite(ManageDeviceEntity... manageDeviceData) {
        Intrinsics.checkNotNullParameter(manageDeviceData, "manageDeviceData");
        DBUtil.performBlocking(this.__db, false, true, _c -> ManageDeviceDao.saveFavoriteStatement(this, manageDeviceData, _c));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) and satisfy the
        // compiler.
        throw (T) thrown;
    }
}
