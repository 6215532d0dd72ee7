/*
 * Holds the resume state for SpcRepository.getFilteredPlaces and re-enters that method on resume,
 * passing back the suspension marker unchanged or the finished value wrapped in Result.
 */
package app.places;

import fc.Result;
import java.io.Serializable;
import kc.CoroutineSingletons;
import lc.ContinuationImpl;

public final class ParamStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SpcRepository this$0;

    public ParamStepContinuation(SpcRepository spcRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = spcRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null and 0 for the other arguments and this continuation last, whose
        // public result and label fields the method can read.
        Serializable filteredPlaces = this.this$0.getFilteredPlaces(null, null, null, 0, this);
        if (filteredPlaces == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return filteredPlaces;
        }
        return new Result<>(filteredPlaces);
    }
}
