/*
 * Suspended-call state for ItemQueryUseCase.query. On resume it stores the result, sets the sign
 * bit of label and calls query with null and itself. It returns COROUTINE_SUSPENDED unchanged and
 * wraps any other value in a ResultWrapper.
 */
package app.tagsettings;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import outcome.ResultWrapper;

public final class ProxyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemQueryUseCase owner;

    public ProxyContinuation(ItemQueryUseCase itemQueryUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemQueryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object queried = this.owner.query(null, this);
        return queried == CoroutineSingletons.COROUTINE_SUSPENDED ? queried : new ResultWrapper(queried);
    }
}
