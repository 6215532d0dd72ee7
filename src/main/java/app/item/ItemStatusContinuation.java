/*
 * Stores the suspended state of the static ItemHistoryRepositoryImpl.prepare, keeping a device id
 * and a start and end time across suspensions. Each resume passes this object back with the
 * repository, so prepare carries on from label.
 */
package app.item;

import continuations.ContinuationImpl;

public final class ItemStatusContinuation extends ContinuationImpl {
    public String deviceId;
    public long endTime;
    public Object result;
    public final ItemHistoryRepositoryImpl repository;
    public int label;
    public long startTime;

    public ItemStatusContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return ItemHistoryRepositoryImpl.prepare(this.repository, null, this);
    }
}
