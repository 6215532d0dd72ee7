package app.data;

import app.entity.UserOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Persistence for user_order. Reads here are one-shot lists, not observable queries.
 */
public final class UserOrderDaoImpl implements UserOrderDaoBase {
    public static final ManagedPeopleConverterProvider Companion = new ManagedPeopleConverterProvider(null);
    private final W0.H_2 database;
    private final W0.d_2 insertAdapter;

    public UserOrderDaoImpl(W0.H_2 database) {
        uc.k_2.f(database, "__db");
        this.database = database;
        this.insertAdapter = new UserOrderInsertAdapter();
    }

    public static List queryUserOrder(d1.a dbConnection) {
        String str = "SELECT * FROM user_order";
        return queryUserOrderLambda(str, dbConnection);
    }

    public static fc.y_2 deleteAllOrders(d1.a dbConnection) {
        String str = "DELETE FROM user_order";
        return deleteAllOrdersLambda(str, dbConnection);
    }

    public static fc.y_2 replaceUserOrder(UserOrderDaoImpl this_, UserOrder[] orderData, d1.a dbConnection) {
        return replaceUserOrderLambda(this_, orderData, dbConnection);
    }

    public static fc.y_2 insertOrders(UserOrderDaoImpl this_, UserOrder[] order, d1.a dbConnection) {
        return insertOrdersLambda(this_, order, dbConnection);
    }

    private static final fc.y_2 deleteAllOrdersLambda(String sql, d1.a _connection) {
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
     * Removes every row for one userId; an unknown id deletes nothing and raises no error.
     */
    private static final fc.y_2 removeUserOrderLambda(String sql, String uid, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 statement = _connection.e0(sql);
            try {
                statement.r(1, uid);
                statement.Z();
                return fc.y_2.a;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static fc.y_2 removeUserOrder(String uid, d1.a dbConnection) {
        String str = "DELETE FROM user_order WHERE userId = ?";
        return removeUserOrderLambda(str, uid, dbConnection);
    }

    private static final List<UserOrder> queryUserOrderLambda(String sql, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 statement = _connection.e0(sql);
            try {
                int _columnIndexOfUserId = u1.r_2.m(statement, "userId");
                // The column is named order, an SQL keyword; the lookup is by name, so it needs no
                // quoting here.
                int _columnIndexOfOrder = u1.r_2.m(statement, "order");
                int _columnIndexOfUpdatedTime = u1.r_2.m(statement, "updatedTime");
                List<UserOrder> _result = new ArrayList<>();
                while (statement.Z()) {
                    UserOrder _item;
                    String _tmpUserId = statement.J(_columnIndexOfUserId);
                    // Order is narrowed from a 64-bit read to int.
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

    private static final fc.y_2 insertOrdersLambda(UserOrderDaoImpl this_, UserOrder[] order, d1.a _connection) {
        uc.k_2.f(_connection, "_connection");
        W0.d_2 insertionAdapter = this_.insertAdapter;
        insertionAdapter.insert(_connection, order);
        return fc.y_2.a;
    }

    /**
     * Delegates to saveUserOrder in UserOrderTransactions, passing a copy of the array so later
     * changes to the caller's array do not reach the saved data.
     */
    private static final fc.y_2 replaceUserOrderLambda(UserOrderDaoImpl this_, UserOrder[] orderData, d1.a _connection) {
        uc.k_2.f(_connection, "<unused var>");
        UserOrderTransactions.saveUserOrder(this_, Arrays.copyOf(orderData, orderData.length));
        return fc.y_2.a;
    }

    public void deleteAll() {
        kb.e_2.y(this.database, false, true, new ActionFunction(27));
    }

    public void deleteUserOrder(String uid) {
        uc.k_2.f(uid, "uid");
        kb.e_2.y(this.database, false, true, new QueryDispatcher2(uid, 28));
    }

    public List<UserOrder> getUserOrder() {
        // The only read in this class that runs inline; its result is cast from the untyped return
        // of kb.e_2.y.
        return (List) kb.e_2.y(this.database, true, false, new ActionFunction(26));
    }

    public void insert(UserOrder... order) {
        uc.k_2.f(order, "order");
        kb.e_2.y(this.database, false, true, new UserOrderSaveTask(this, order, 0));
    }

    /**
     * Unlike insert, passes mode 1 to UserOrderSaveTask, which routes to the replace path.
     */
    public void saveUserOrder(UserOrder... orderData) {
        uc.k_2.f(orderData, "orderData");
        kb.e_2.y(this.database, false, true, new UserOrderSaveTask(this, orderData, 1));
    }

    // Rethrows the throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
