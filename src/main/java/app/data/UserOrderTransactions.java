/*
 * Replaces every stored user order: deleteAll clears the table, then insert writes a copy of the
 * given orders.
 */
package app.data;

import app.entity.UserOrder;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public abstract class UserOrderTransactions {
    public static final void saveUserOrder(UserOrderDaoBase dao, UserOrder... orderData) {
        Intrinsics.checkNotNullParameter(orderData, "orderData");
        // The cast needs UserOrderDaoImpl; any other implementation throws ClassCastException.
        UserOrderDaoImpl userOrderDaoImpl = (UserOrderDaoImpl) dao;
        userOrderDaoImpl.deleteAll();
        userOrderDaoImpl.insert(Arrays.copyOf(orderData, orderData.length));
    }
}
