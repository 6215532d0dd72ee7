/*
 * Resumable state for the owner's safeCall. bearer is a slot that is not set here. Resuming stores
 * the value and flags label, then re-enters safeCall with null and itself as continuation.
 */
package app.history2;

import app.find.sharing.FindDataRequest;
import coroutines.Continuation;
import coroutines.intrinsics.CoroutineSingletons;
import functions.CameraChangeListener;
import stdlib.ResultWrapper;

public final class SafeCallContinuation extends Continuation {
    public CameraChangeListener bearer;
    public int label;
    public Object result;
    public final FindDataRequest owner;

    public SafeCallContinuation(FindDataRequest owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object safeCall = this.owner.safeCall(null, this);
        // COROUTINE_SUSPENDED goes back unchanged, so the caller suspends as well. Any other
        // result is boxed in a ResultWrapper.
        return safeCall == CoroutineSingletons.COROUTINE_SUSPENDED ? safeCall : new ResultWrapper(safeCall);
    }
}
