/*
 * Stores the suspended state of ItemHistoryRepositoryImpl.deleteHistory, with two values kept
 * across suspensions, and re-enters deleteHistory with itself on resume.
 */
package app.item;

import continuations.ContinuationImpl;
import intrinsics.CoroutineSingletons;
import stdlib.Result;

public final class FetchContinuation extends ContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public Object result;
    public final ItemHistoryRepositoryImpl repository;
    public int label;

    public FetchContinuation(ItemHistoryRepositoryImpl itemHistoryRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemHistoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object deleteResult = this.repository.deleteHistory(null, this);
        // If deleteHistory suspends again, the COROUTINE_SUSPENDED marker goes up unchanged so the
        // resumer waits. A finished value is boxed in Result before it is returned.
        return deleteResult == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteResult : new Result<>(deleteResult);
    }
}
