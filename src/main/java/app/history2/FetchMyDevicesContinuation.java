/*
 * Resumable state for the static FindDataRequest.fetchMyDevices. Resuming stores the value and
 * flags label, then calls that method again with the owner and this continuation.
 */
package app.history2;

import app.find.sharing.FindDataRequest;
import coroutines.Continuation;
import coroutines.intrinsics.CoroutineSingletons;
import stdlib.ResultWrapper;

public final class FetchMyDevicesContinuation extends Continuation {
    public int label;
    public Object result;
    public final FindDataRequest owner;

    public FetchMyDevicesContinuation(FindDataRequest owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchMyDevices = FindDataRequest.fetchMyDevices(this.owner, this);
        // The suspension marker is passed through untouched, so the caller suspends too. A
        // finished result is boxed in a ResultWrapper.
        return fetchMyDevices == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchMyDevices : new ResultWrapper(fetchMyDevices);
    }
}
