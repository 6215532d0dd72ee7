package app.data;

import app.entity.UserOrder;
import java.util.List;

/**
 * The UserOrderDaoImpl data access calls, as the database hands them out.
 */
public interface UserOrderDaoBase {
    void deleteAll();
    void deleteUserOrder(String uid);
    List<UserOrder> getUserOrder();
    void insert(UserOrder... order);
    void saveUserOrder(UserOrder... orderData);
}
