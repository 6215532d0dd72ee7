/*
 * Is the Function1 run by the transaction runner with a connection. With operation 0 it routes the
 * captured ItemUserOrderEntity array to insertOrderLambda. Any other value routes it to
 * saveOrderLambda, both on the captured ItemUserOrderDao_Impl.
 */
package app.data;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import app.entity.ItemUserOrderEntity;

public final class ItemShareDataCallback implements Function1 {
    public final int operation;
    public final ItemUserOrderDao_Impl dao;
    public final ItemUserOrderEntity[] shareDataArray;

    public ItemShareDataCallback(ItemUserOrderDao_Impl itemUserOrderDao_Impl, ItemUserOrderEntity[] itemUserOrderEntityArr, int i) {
        this.operation = i;
        this.dao = itemUserOrderDao_Impl;
        this.shareDataArray = itemUserOrderEntityArr;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                // The argument must be the SQLiteConnection connection handed in by the transaction runner, or
                // the cast fails.
                return ItemUserOrderDao_Impl.insertOrderLambda(this.dao, this.shareDataArray, (SQLiteConnection) obj);
            // Every code other than 0 lands here, so 1 and unexpected values alike take the save
            // path.
            default:
                return ItemUserOrderDao_Impl.saveOrderLambda(this.dao, this.shareDataArray, (SQLiteConnection) obj);
        }
    }
}
