/*
 * Holds the suspended state of the static ItemShareRepositoryImpl.waitForSaUserId, keeping a
 * counter across suspensions. Each resume calls that method again with the repository and this
 * object.
 */
package app.item;

import continuations.ContinuationImpl;

public final class WaitForSaUserIdContinuation extends ContinuationImpl {
    public int count;
    public Object result;
    public final ItemShareRepositoryImpl repository;
    /**
     * Step index of waitForSaUserId's state machine, with the high bit added on resume.
     */
    public int label;

    public WaitForSaUserIdContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return ItemShareRepositoryImpl.waitForSaUserId(this.repository, this);
    }
}
