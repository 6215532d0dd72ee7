/*
 * Holds the suspended state of the static ItemRepositoryImpl.waitForToken, keeping a counter
 * across suspensions. On resume it calls that method again with the repository and itself.
 */
package app.item;

import continuations.ContinuationImpl;
import intrinsics.CoroutineSingletons;
import stdlib.Result;

public final class WaitForTokenContinuation extends ContinuationImpl {
    public int count;
    public Object result;
    public final ItemRepositoryImpl repository;
    public int label;

    public WaitForTokenContinuation(ItemRepositoryImpl itemRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object tokenResult = ItemRepositoryImpl.waitForToken(this.repository, this);
        // COROUTINE_SUSPENDED is handed back unchanged so the resumer keeps waiting; a completed
        // value is boxed in Result.
        return tokenResult == CoroutineSingletons.COROUTINE_SUSPENDED ? tokenResult : new Result<>(tokenResult);
    }
}
