package app.history2;

import app.find.sharing.FindDataRequest;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.Result;

/**
 * Resumption state for FindDataRequest.safeCall. bearer keeps the passed function across a
 * suspension.
 */
public final class SafeCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Function1 bearer;
    public int label;
    public Object result;
    public final FindDataRequest owner;

    public SafeCallContinuation(FindDataRequest owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object safeCall = this.owner.safeCall(null, this);
        // COROUTINE_SUSPENDED must pass through unwrapped, or the caller would take it as a
        // finished result.
        return safeCall == CoroutineSingletons.COROUTINE_SUSPENDED ? safeCall : new Result(safeCall);
    }
}
