/*
 * Stores the suspended state of the static ItemHistoryRepositoryImpl.syncFirstHalf, keeping a
 * device id and an iterator so a pass over its elements can go on after a suspension. Resuming
 * calls syncFirstHalf again with the repository and this object.
 */
package app.item;

import continuations.ContinuationImpl;
import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public String deviceId;
    public Object result;
    public Iterator iterator;
    public final ItemHistoryRepositoryImpl repository;
    public int label;

    public IteratorContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return ItemHistoryRepositoryImpl.syncFirstHalf(this.repository, null, this);
    }
}
