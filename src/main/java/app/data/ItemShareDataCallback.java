package app.data;

import app.entity.ItemUserOrderEntity;

/**
 * One callback class serving two DAO entry points, picked by operation code. Code 0 inserts; any
 * other code saves by replacing.
 */
public final class ItemShareDataCallback implements tc.b_2 {
    public final int operation;
    public final ItemUserOrderDao_Impl dao;
    public final ItemUserOrderEntity[] shareDataArray;

    public ItemShareDataCallback(ItemUserOrderDao_Impl itemUserOrderDao_Impl, ItemUserOrderEntity[] itemUserOrderEntityArr, int i) {
        this.operation = i;
        this.dao = itemUserOrderDao_Impl;
        this.shareDataArray = itemUserOrderEntityArr;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.operation) {
            case 0:
                // The argument must be the d1.a connection handed in by the transaction runner, or
                // the cast fails.
                return ItemUserOrderDao_Impl.insertOrderLambda(this.dao, this.shareDataArray, (d1.a) obj);
            default:
                return ItemUserOrderDao_Impl.saveOrderLambda(this.dao, this.shareDataArray, (d1.a) obj);
        }
    }
}
