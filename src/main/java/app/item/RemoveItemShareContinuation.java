/*
 * Stores the suspended state of ItemShareRepositoryImpl.removeItemShare, with one string kept
 * across suspensions. Each resume calls removeItemShare again with this object.
 */
package app.item;

import continuations.ContinuationImpl;

public final class RemoveItemShareContinuation extends ContinuationImpl {
    public String savedValue;
    /**
     * Outcome of the awaited call, set before re-entry.
     */
    public Object result;
    public final ItemShareRepositoryImpl repository;
    public int label;

    public RemoveItemShareContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.removeItemShare(null, null, null, this);
    }
}
