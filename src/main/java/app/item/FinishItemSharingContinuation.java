/*
 * Stores the suspended state of ItemShareRepositoryImpl.finishItemSharing, with two strings kept
 * across its suspensions, and re-enters that method with itself on resume.
 */
package app.item;

import continuations.ContinuationImpl;
import intrinsics.CoroutineSingletons;
import stdlib.Result;

public final class FinishItemSharingContinuation extends ContinuationImpl {
    public String firstValue;
    public String secondValue;
    public Object result;
    public final ItemShareRepositoryImpl repository;
    public int label;

    public FinishItemSharingContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object sharingResult = this.repository.finishItemSharing(null, null, null, this);
        // COROUTINE_SUSPENDED is returned as is so the caller keeps waiting; any other outcome is
        // boxed in Result before it goes back to the resumer.
        return sharingResult == CoroutineSingletons.COROUTINE_SUSPENDED ? sharingResult : new Result<>(sharingResult);
    }
}
