/*
 * Holds the suspended state of the static ItemHistoryRepositoryImpl.markAllCompleted. Each resume
 * stores the incoming value and calls it again with the repository and this object, so it
 * continues from label.
 */
package app.item;

import continuations.ContinuationImpl;

public final class MarkAllCompletedContinuation extends ContinuationImpl {
    public Object result;
    public final ItemHistoryRepositoryImpl repository;
    public int label;

    public MarkAllCompletedContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return ItemHistoryRepositoryImpl.markAllCompleted(this.repository, null, this);
    }
}
