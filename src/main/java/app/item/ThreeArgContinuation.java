/*
 * Holds the suspended state of ItemHistoryRepositoryImpl.fetchLocationsPage. Resuming records the
 * incoming value and calls fetchLocationsPage again with this object, whose label gives the step
 * to continue from.
 */
package app.item;

import continuations.ContinuationImpl;

public final class ThreeArgContinuation extends ContinuationImpl {
    public Object result;
    public final ItemHistoryRepositoryImpl repository;
    public int label;

    public ThreeArgContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchLocationsPage(null, 0L, 0L, this);
    }
}
