/*
 * Holds the suspended state of WeltaTroRepositoryImpl.fetchConsentData. When resumed, it stores
 * the incoming value and re-enters that method with itself as the frame, then wraps any finished
 * result.
 */
package app.find.repository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApprovalContinuation extends ContinuationImpl {
    public Object input;
    public int stateFlags;
    public final WeltaTroRepositoryImpl parent;

    public ApprovalContinuation(WeltaTroRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        // The sign bit of stateFlags follows the usual Kotlin continuation convention, which marks
        // a frame that is resuming rather than starting.
        stateFlags |= Integer.MIN_VALUE;
        o = parent.fetchConsentData(null, this, null);
        // The suspended marker must go back unwrapped so the caller also suspends. Only a
        // completed value is wrapped in fc.l_2.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return new fc.l_2<>(o);
    }
}
