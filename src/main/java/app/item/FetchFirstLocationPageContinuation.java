/*
 * Holds the suspended state of ItemHistoryRepositoryImpl.fetchFirstLocationPage. On resume it
 * keeps the incoming value in result and calls that method again with this object, whose label
 * says where to continue.
 */
package app.item;

import continuations.ContinuationImpl;

public final class FetchFirstLocationPageContinuation extends ContinuationImpl {
    public Object result;
    public final ItemHistoryRepositoryImpl repository;
    public int label;

    public FetchFirstLocationPageContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFirstLocationPage(null, this);
    }
}
