/*
 * Holds the resume state for SpcRepository.getNearbyPlaces and re-enters that method on resume,
 * passing back the suspension marker unchanged or the finished value wrapped in Result.
 */
package app.places;

import fc.Result;
import java.io.Serializable;
import kc.CoroutineSingletons;
import lc.ContinuationImpl;

public final class SingleStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SpcRepository this$0;

    public SingleStepContinuation(SpcRepository spcRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = spcRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // result and label are updated before the call so that the state is already in place when
        // getNearbyPlaces receives this object.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for both other arguments and this continuation last, whose public
        // result and label fields the method can read.
        Serializable nearbyPlaces = this.this$0.getNearbyPlaces(null, null, this);
        if (nearbyPlaces == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return nearbyPlaces;
        }
        return new Result<>(nearbyPlaces);
    }
}
