/*
 * Suspended state for SatelliteShareRepositoryImpl.startLocationShare. Resuming records the
 * incoming value and calls startLocationShare again with this frame, wrapping a completed result
 * in fc.l_2.
 */
package app.find.repository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public Object input;
    public final SatelliteShareRepositoryImpl parent;
    public int stateFlags;

    public ResultContinuation2(SatelliteShareRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        stateFlags |= Integer.MIN_VALUE;
        o = parent.startLocationShare(null, null, this);
        // The suspended marker must pass through unwrapped; only a finished value is wrapped.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return new fc.l_2<>(o);
    }
}
