package app.data;

import app.entity.ItemUserOrderEntity;
import kotlinx.coroutines.flow.Flow;
import java.util.List;

/**
 * The ItemUserOrderDao_Impl data access calls, as the database hands them out.
 */
public interface BatteryInfoDao {
    void insert(ItemUserOrderEntity... order);
    void deleteUserOrder(String uid);
    void saveUserOrder(ItemUserOrderEntity... orderData);
    void deleteAll();
    Flow<List<ItemUserOrderEntity>> getUserOrder();
}
