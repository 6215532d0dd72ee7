/*
 * Holds the suspended state of ItemHistoryRepositoryImpl.deleteOldHistory2. Resuming stores the
 * incoming value and re-enters deleteOldHistory2 with this object, so it continues at label.
 */
package app.item;

import continuations.ContinuationImpl;

public final class GetContinuation extends ContinuationImpl {
    /**
     * Outcome of the awaited call, written before re-entry.
     */
    public Object result;
    public final ItemHistoryRepositoryImpl repository;
    public int label;

    public GetContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteOldHistory2(null, this);
    }
}
