/*
 * Keeps the suspended state of ShareOperateRepository.requestWithShareCommand and, when resumed,
 * calls it again with nulls and this continuation.
 */
package app.find.network;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import util.result.ResultWrapper;

public final class RequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShareOperateRepository owner;

    public RequestContinuation(ShareOperateRepository shareOperateRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = shareOperateRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption, per Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object shareCommand = this.owner.requestWithShareCommand(null, null, this);
        // COROUTINE_SUSPENDED passes through unwrapped; a finished value is boxed in ResultWrapper
        // for the caller.
        return shareCommand == CoroutineSingletons.COROUTINE_SUSPENDED ? shareCommand : new ResultWrapper(shareCommand);
    }
}
