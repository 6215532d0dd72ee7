/*
 * Holds the suspended state of ItemRepositoryImpl.getItems. On resume it keeps the incoming value
 * in result and calls getItems again with itself, so the method carries on from label.
 */
package app.item;

import continuations.ContinuationImpl;

public final class GetItemsContinuation extends ContinuationImpl {
    public Object result;
    public final ItemRepositoryImpl repository;
    public int label;

    public GetItemsContinuation(ItemRepositoryImpl itemRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getItems(this);
    }
}
