/*
 * Holds the suspended state of LocationRepository.lookup. When resumed, it calls lookup again with
 * null for both ordinary arguments and itself as the continuation.
 */
package app.geo.serialization;

import data.LocationRepository;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import geo.model.Geolocation;

public final class LookupContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Geolocation callback;
    public final LocationRepository owner;

    public LookupContinuation(LocationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // tells the suspend function that this call is a resumption
        this.label |= Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED reply is returned untouched so the caller keeps waiting. Any other
        // value is finished and gets boxed in kotlin.Result.
        Object lookup = this.owner.lookup(null, null, this);
        if (lookup == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return lookup;
        }
        return new Result<>(lookup);
    }
}
