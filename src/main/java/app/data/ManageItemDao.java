/*
 * Stores ManageItemEntity rows in manage_item_data. getFavorite returns a Flow from
 * FlowUtil.createFlow, which reruns the SELECT whenever the table is reported changed. Writes go
 * through DBUtil.performBlocking with a transaction. insert and saveFavorite each pass
 * DaoLambdaAdapter this DAO and the entities, with the selectors 1 and 0 respectively. The static
 * run functions either bind rows through the shared insert adapter or delegate to
 * ManageItemTransactions.saveFavorite.
 */
package app.data;

import androidx.room.coroutines.FlowUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import app.entity.ManageItemEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ManageItemDao implements ManageDeviceDaoApi {

    public static final ManageItemDataConverters Companion = new ManageItemDataConverters(null);
    private final RoomDatabase __db;
    /**
     * Created once per DAO. Static helpers reach it through their dao argument.
     */
    private final EntityInsertAdapter __insertAdapterOfManageItemEntity;

    public ManageItemDao(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfManageItemEntity = new ManageItemDataInsertAdapter();
    }

    // Entry points that run each statement on a given connection.
    public static Unit runSaveFavorite(ManageItemDao dao, ManageItemEntity[] manageItemData, SQLiteConnection connection) {
        return saveFavoriteOnConnection(dao, manageItemData, connection);
    }

    public static List runGetFavorite(SQLiteConnection connection) {
        // No filter and no ORDER BY, so the row order is whatever SQLite returns.
        return queryFavoritesOnConnection("SELECT * FROM manage_item_data", connection);
    }

    public static Unit runInsert(ManageItemDao dao, ManageItemEntity[] favorite, SQLiteConnection connection) {
        return insertOnConnection(dao, favorite, connection);
    }

    public static Unit runDelete(SQLiteConnection connection) {
        return deleteOnConnection("DELETE FROM manage_item_data", connection);
    }

    @Override
    public void delete() {
        // Clears every row in one write transaction.
        DBUtil.performBlocking(this.__db, false, true, _c -> ManageItemDao.runDelete(_c));
    }

    @Override
    public Flow getFavorite() {
        // Watches only manage_item_data; the false argument means each rerun of the query happens
        // outside a transaction.
        return FlowUtil.createFlow(this.__db, false, new String[]{"manage_item_data"}, _c -> ManageItemDao.runGetFavorite(_c));
    }

    @Override
    public void insert(ManageItemEntity... favorite) {
        Intrinsics.checkNotNullParameter(favorite, "favorite");
        // Runs in a write transaction, with the selector 1 telling DaoLambdaAdapter which
        // operation to perform.
        DBUtil.performBlocking(this.__db, false, true, new DaoLambdaAdapter(this, favorite, 1));
    }

    @Override
    public void saveFavorite(ManageItemEntity... manageItemData) {
        Intrinsics.checkNotNullParameter(manageItemData, "manageItemData");
        // Runs in a write transaction, with the selector 0 passed to DaoLambdaAdapter.
        DBUtil.performBlocking(this.__db, false, true, new DaoLambdaAdapter(this, manageItemData, 0));
    }

    private static final List queryFavoritesOnConnection(String _sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
            // Columns are found by name, so their position in the table does not matter; order is
            // a quoted column name.
            int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "order");
            int _columnIndexOfFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "favorite");
            ArrayList _result = new ArrayList();
            while (_stmt.step()) {
                // order is narrowed to int; favorite is true for any non-zero stored value.
                ManageItemEntity _item = new ManageItemEntity(_stmt.getText(_columnIndexOfDeviceId), (int) _stmt.getLong(_columnIndexOfOrder), ((int) _stmt.getLong(_columnIndexOfFavorite)) != 0);
                _result.add(_item);
            }
            return _result;
        } catch (Throwable error) {
            throw rethrow(error);
        } finally {
            _stmt.close();
        }
    }

    private static final Unit insertOnConnection(ManageItemDao dao, ManageItemEntity[] favorite, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The adapter runs its INSERT once per element, so an empty array writes nothing.
        dao.__insertAdapterOfManageItemEntity.insert(_connection, favorite);
        return Unit.INSTANCE;
    }

    private static final Unit saveFavoriteOnConnection(ManageItemDao dao, ManageItemEntity[] manageItemData, SQLiteConnection _connection) {
        // The connection is checked but not used; the work goes to
        // ManageItemTransactions.saveFavorite with a copy of the array.
        Intrinsics.checkNotNullParameter(_connection, "<unused var>");
        ManageItemTransactions.saveFavorite(dao, Arrays.copyOf(manageItemData, manageItemData.length));
        return Unit.INSTANCE;
    }

    private static final Unit deleteOnConnection(String _sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // One step runs the DELETE; its result is ignored.
            _stmt.step();
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw rethrow(error);
        } finally {
            _stmt.close();
        }
    }

    /**
     * T is inferred at the call site, so any Throwable can be thrown without declaring it; the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
