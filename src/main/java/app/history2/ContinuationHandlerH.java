/*
 * Holds the resumable state of the owner's fetchAddress call. invokeSuspend records the delivered
 * value and flags label, then re-enters fetchAddress with this object as its continuation and null
 * for the other two arguments.
 */
package app.history2;

import app.location.MultiTypeHandler;
import coroutines.Continuation;
import coroutines.intrinsics.CoroutineSingletons;
import stdlib.ResultWrapper;

public final class ContinuationHandlerH extends Continuation {
    public int label;
    public Object result;
    public final MultiTypeHandler owner;

    public ContinuationHandlerH(MultiTypeHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        Object fetchAddress = this.owner.fetchAddress(null, null, this);
        // A suspension marker is returned as is, so the caller suspends too. Any other value is
        // boxed in a ResultWrapper.
        return fetchAddress == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchAddress : new ResultWrapper(fetchAddress);
    }
}
