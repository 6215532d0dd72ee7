/*
 * Suspended-call state for MultiTypeHandler.fetchCatalog. On resume it saves the result, sets the
 * sign bit of label and calls fetchCatalog again with null arguments and itself. A
 * COROUTINE_SUSPENDED marker is passed back unchanged, and any other value is wrapped in a new
 * ResultWrapper.
 */
package app.tagsettings;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.location.MultiTypeHandler;
import outcome.ResultWrapper;

public final class CallbackContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiTypeHandler owner;

    public CallbackContinuation(MultiTypeHandler multiTypeHandler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = multiTypeHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchCatalog = this.owner.fetchCatalog(null, null, this);
        return fetchCatalog == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchCatalog : new ResultWrapper(fetchCatalog);
    }
}
