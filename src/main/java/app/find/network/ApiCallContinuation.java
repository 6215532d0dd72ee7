/*
 * Keeps the suspended state of ShareOperateRepository.retryApiCall and, when resumed, calls that
 * method again with this object, so the retry picks up where it stopped.
 */
package app.find.network;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import util.result.ResultWrapper;

public final class ApiCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShareOperateRepository owner;

    public ApiCallContinuation(ShareOperateRepository shareOperateRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = shareOperateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, the flag Kotlin suspend functions
        // check before reusing this continuation.
        this.label |= Integer.MIN_VALUE;
        Object retryApiCall = this.owner.retryApiCall(this);
        // COROUTINE_SUSPENDED passes through unwrapped so suspension propagates; any finished
        // value is boxed in ResultWrapper.
        return retryApiCall == CoroutineSingletons.COROUTINE_SUSPENDED ? retryApiCall : new ResultWrapper(retryApiCall);
    }
}
