/*
 * Holds the suspended state of ItemRepositoryImpl.getFindClient. Each resume saves the incoming
 * value and calls getFindClient again with this object, which carries the step reached in label.
 */
package app.item;

import continuations.ContinuationImpl;

public final class GetFindClientContinuation extends ContinuationImpl {
    public Object result;
    public final ItemRepositoryImpl repository;
    public int label;

    public GetFindClientContinuation(ItemRepositoryImpl itemRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.getFindClient(this);
    }
}
