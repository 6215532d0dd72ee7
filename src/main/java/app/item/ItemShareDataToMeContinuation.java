/*
 * Holds the suspended state of ItemShareRepositoryImpl.getItemShareDataToMe2, including a counter
 * kept across suspensions, and calls that method again with itself on resume.
 */
package app.item;

import continuations.ContinuationImpl;

public final class ItemShareDataToMeContinuation extends ContinuationImpl {
    public int count;
    /**
     * Outcome of the awaited call, set before re-entry.
     */
    public Object result;
    public final ItemShareRepositoryImpl repository;
    public int label;

    public ItemShareDataToMeContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getItemShareDataToMe2(this);
    }
}
