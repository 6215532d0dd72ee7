/*
 * Stores the suspended state of ItemShareRepositoryImpl.expireFromMe, including two strings it
 * keeps across suspensions. Resuming calls expireFromMe again with this object, so it continues
 * from label.
 */
package app.item;

import continuations.ContinuationImpl;

public final class ExpireFromMeContinuation extends ContinuationImpl {
    public String firstValue;
    public String secondValue;
    /**
     * Outcome of the awaited call, stored before re-entry.
     */
    public Object result;
    public final ItemShareRepositoryImpl repository;
    public int label;

    public ExpireFromMeContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.expireFromMe(null, null, null, this);
    }
}
