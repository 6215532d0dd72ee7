/*
 * Calls deleteAll and then insert with a copy of orderData, in that order, on the DAO cast to
 * ItemUserOrderDao_Impl.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import app.entity.ItemUserOrderEntity;
import java.util.Arrays;

public abstract class UserOrderUpdater {
    public static void saveUserOrder(BatteryInfoDao $this$saveUserOrder, ItemUserOrderEntity... orderData) {
        Intrinsics.checkNotNullParameter(orderData, "orderData");
        // Any BatteryInfoDao implementation other than ItemUserOrderDao_Impl fails this cast with
        // ClassCastException.
        ItemUserOrderDao_Impl this_ = (ItemUserOrderDao_Impl) $this$saveUserOrder;
        this_.deleteAll();
        this_.insert(Arrays.copyOf(orderData, orderData.length));
    }
}
