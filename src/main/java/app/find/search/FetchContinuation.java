package app.find.search;

import kotlin.Result;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for fetchAddress; a completed result is wrapped in a Result, while the
 * suspended marker is passed through unwrapped.
 */
public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public final MapSearchViewModel owner;
    public int label;

    public FetchContinuation(MapSearchViewModel mapSearchViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mapSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the callee it is being resumed with this frame.
        this.label |= Integer.MIN_VALUE;
        Object address = this.owner.fetchAddress(this);
        if (address == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return address;
        }
        return new Result(address);
    }
}
