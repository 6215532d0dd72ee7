/*
 * Holds the suspended state of ItemRepositoryImpl.getUserOrderFlow. Resuming records the incoming
 * value and re-enters getUserOrderFlow with this object, so it carries on from the step in label.
 */
package app.item;

import continuations.ContinuationImpl;

public final class GetUserOrderFlowContinuation extends ContinuationImpl {
    public Object result;
    public final ItemRepositoryImpl repository;
    public int label;

    public GetUserOrderFlowContinuation(ItemRepositoryImpl itemRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getUserOrderFlow(this);
    }
}
