/*
 * Gives data access to the user_order table. It offers array inserts through one adapter, a full
 * delete, a delete by userId, a save step handed to UserOrderTransactions, and a one-time read of
 * every row. Writes go through DBUtil.performBlocking on a writable connection in a transaction,
 * as lambdas calling the public static bridges or as UserOrderSaveTask and
 * SingleArgQueryDispatcher objects. The bridges fix the SQL and forward to private helpers that
 * prepare, bind, step and close a statement.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.UserOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class UserOrderDaoImpl implements UserOrderDaoBase {
    public static final ManagedPeopleConverterProvider Companion = new ManagedPeopleConverterProvider(null);
    private final RoomDatabase database;
    private final EntityInsertAdapter insertAdapter;

    /**
     * The insert adapter is built once here and reused by every insert through insertOrdersLambda.
     */
    public UserOrderDaoImpl(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "__db");
        this.database = database;
        this.insertAdapter = new UserOrderInsertAdapter();
    }

    public static List queryUserOrder(SQLiteConnection dbConnection) {
        String str = "SELECT * FROM user_order";
        return queryUserOrderLambda(str, dbConnection);
    }

    public static Unit deleteAllOrders(SQLiteConnection dbConnection) {
        String str = "DELETE FROM user_order";
        return deleteAllOrdersLambda(str, dbConnection);
    }

    public static Unit replaceUserOrder(UserOrderDaoImpl this_, UserOrder[] orderData, SQLiteConnection dbConnection) {
        return replaceUserOrderLambda(this_, orderData, dbConnection);
    }

    public static Unit insertOrders(UserOrderDaoImpl this_, UserOrder[] order, SQLiteConnection dbConnection) {
        return insertOrdersLambda(this_, order, dbConnection);
    }

    /**
     * Nothing is bound, so one step removes every row of user_order.
     */
    private static final Unit deleteAllOrdersLambda(String sql, SQLiteConnection _connection) {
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
     * uid binds to the single placeholder. A uid that matches no row deletes nothing and raises no
     * error.
     */
    private static final Unit removeUserOrderLambda(String sql, String uid, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            try {
                statement.bindText(1, uid);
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
     * This public static bridge holds the delete-by-userId SQL and forwards the uid to
     * removeUserOrderLambda.
     */
    public static Unit removeUserOrder(String uid, SQLiteConnection dbConnection) {
        String str = "DELETE FROM user_order WHERE userId = ?";
        return removeUserOrderLambda(str, uid, dbConnection);
    }

    private static final List<UserOrder> queryUserOrderLambda(String sql, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            try {
                // All three column positions are resolved once by name. A result missing any of
                // them throws before rows are read.
                int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order");
                int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedTime");
                List<UserOrder> _result = new ArrayList<>();
                while (statement.step()) {
                    UserOrder _item;
                    String _tmpUserId = statement.getText(_columnIndexOfUserId);
                    // order is narrowed from long to int, while updatedTime is kept as a long.
                    int _tmpOrder = (int) statement.getLong(_columnIndexOfOrder);
                    long _tmpUpdatedTime = statement.getLong(_columnIndexOfUpdatedTime);
                    _item = new UserOrder(_tmpUserId, _tmpOrder, _tmpUpdatedTime);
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

    private static final Unit insertOrdersLambda(UserOrderDaoImpl this_, UserOrder[] order, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        EntityInsertAdapter insertionAdapter = this_.insertAdapter;
        insertionAdapter.insert(_connection, order);
        return Unit.INSTANCE;
    }

    /**
     * The connection is checked but never used. The helper gets the DAO instance and does its work
     * through DAO methods.
     */
    private static final Unit replaceUserOrderLambda(UserOrderDaoImpl this_, UserOrder[] orderData, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "<unused var>");
        // Arrays.copyOf hands over a new array of the same length holding the same UserOrder
        // references.
        UserOrderTransactions.saveUserOrder(this_, Arrays.copyOf(orderData, orderData.length));
        return Unit.INSTANCE;
    }

    public void deleteAll() {
        // The full-table delete runs on a writable connection inside a transaction.
        DBUtil.performBlocking(this.database, false, true, _c -> UserOrderDaoImpl.deleteAllOrders(_c));
    }

    public void deleteUserOrder(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        // The delete by uid runs in a SingleArgQueryDispatcher built with uid and the code 28, on
        // a writable connection inside a transaction.
        DBUtil.performBlocking(this.database, false, true, new SingleArgQueryDispatcher(uid, 28));
    }

    public List<UserOrder> getUserOrder() {
        // true then false asks for a read-only connection without a transaction. This read returns
        // the list once rather than a Flow, so callers do not see later changes.
        return DBUtil.performBlocking(this.database, true, false, _c -> UserOrderDaoImpl.queryUserOrder(_c));
    }

    public void insert(UserOrder... order) {
        Intrinsics.checkNotNullParameter(order, "order");
        // insert and saveUserOrder pass their array to the same task type, with the codes 0 and 1
        // respectively.
        DBUtil.performBlocking(this.database, false, true, new UserOrderSaveTask(this, order, 0));
    }

    public void saveUserOrder(UserOrder... orderData) {
        Intrinsics.checkNotNullParameter(orderData, "orderData");
        DBUtil.performBlocking(this.database, false, true, new UserOrderSaveTask(this, orderData, 1));
    }

    // Rethrows the throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
