/*
 * Holds the suspended state of ItemShareRepositoryImpl.syncItemShareData, with three values kept
 * across suspensions. Each resume stores the incoming value and calls syncItemShareData again with
 * this object.
 */
package app.item;

import continuations.ContinuationImpl;

public final class SyncItemShareDataContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object result;
    public Object secondValue;
    public final ItemShareRepositoryImpl repository;
    /**
     * Step index of that state machine, with the high bit added on resume.
     */
    public int label;
    public Object thirdValue;

    public SyncItemShareDataContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncItemShareData(this);
    }
}
