/*
 * Keeps the suspended state of NetworkDataSource.getResultFoUserRole and, when resumed, calls it
 * again with nulls and this continuation.
 */
package app.find.network;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import util.result.ResultWrapper;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NetworkDataSource owner;

    public ResultContinuation(NetworkDataSource networkDataSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = networkDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption, per Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object resultFoUserRole = this.owner.getResultFoUserRole(null, null, this);
        // COROUTINE_SUSPENDED passes through unwrapped; a finished value is boxed in ResultWrapper
        // for the caller.
        return resultFoUserRole == CoroutineSingletons.COROUTINE_SUSPENDED ? resultFoUserRole : new ResultWrapper(resultFoUserRole);
    }
}
