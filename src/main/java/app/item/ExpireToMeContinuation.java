/*
 * Stores the suspended state of ItemShareRepositoryImpl.expireToMe and two strings kept across its
 * suspensions. Each resume records the incoming value and calls expireToMe again with this object.
 */
package app.item;

import continuations.ContinuationImpl;

public final class ExpireToMeContinuation extends ContinuationImpl {
    public String firstValue;
    public String secondValue;
    public Object result;
    public final ItemShareRepositoryImpl repository;
    /**
     * Step index into expireToMe's state machine.
     */
    public int label;

    public ExpireToMeContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.expireToMe(null, null, null, this);
    }
}
