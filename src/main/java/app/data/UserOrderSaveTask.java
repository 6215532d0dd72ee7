package app.data;

import app.entity.UserOrder;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a UserOrderDaoImpl operation as a function of a database connection. classId 0 runs
 * insertOrders, and any other value runs replaceUserOrder, each with the stored DAO and entities.
 */
public final class UserOrderSaveTask implements Function1 {

    public final int classId;
    public final UserOrderDaoImpl dao;
    public final UserOrder[] entities;

    public UserOrderSaveTask(UserOrderDaoImpl dao, UserOrder[] entities, int classId) {
        this.classId = classId;
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to SQLiteConnection unchecked.
        switch (this.classId) {
            case 0:
                return UserOrderDaoImpl.insertOrders(this.dao, this.entities, (SQLiteConnection) obj);
            default:
                return UserOrderDaoImpl.replaceUserOrder(this.dao, this.entities, (SQLiteConnection) obj);
        }
    }
}
