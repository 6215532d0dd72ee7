/*
 * Holds the suspended state of LocationRepository.search. On resume it calls search again with
 * null for the three ordinary arguments and itself as the continuation.
 */
package app.geo.serialization;

import data.LocationRepository;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LocationRepository owner;

    public SearchContinuation(LocationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // tells the suspend function that this call is a resumption
        this.label |= Integer.MIN_VALUE;
        // A COROUTINE_SUSPENDED reply passes through as is so the caller keeps waiting. Any other
        // value is the finished result and gets boxed in kotlin.Result.
        Object search = this.owner.search(null, null, null, this);
        if (search == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return search;
        }
        return new Result<>(search);
    }
}
