/*
 * Resumes DelegatingAdapter.getLocationSuspend after a pause and wraps whatever it returns in a
 * Result unless the call suspends again.
 */
package address;

import app.adapter.DelegatingAdapter;
import intrinsics.CoroutineSingletons;
import stdlib.Result;
import suspending.ContinuationImpl;

public final class LocationResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DelegatingAdapter adapter;

    public LocationResultContinuation(DelegatingAdapter delegatingAdapter, ContinuationImpl continuation) {
        super(continuation);
        this.adapter = delegatingAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object locationSuspend = this.adapter.getLocationSuspend(null, 0L, 0L, this);
        // The suspended marker must go back unchanged so the caller keeps waiting; any other value
        // is boxed, so the caller receives a Result once the call completes.
        return locationSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? locationSuspend : new Result<>(locationSuspend);
    }
}
