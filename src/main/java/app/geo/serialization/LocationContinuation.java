/*
 * Resumption record for LocationFetcher.fetch that keeps the fetcher, the latest result and a
 * label. On resume it calls fetch again with itself.
 */
package app.geo.serialization;

import app.core.ResultWrapper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
    public final LocationFetcher source;
    public Object result;
    public int label;

    public LocationContinuation(LocationFetcher locationFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.source = locationFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling fetch again, which flags this object as a
        // resumed continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetch = this.source.fetch(0L, this);
        if (fetch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetch;
        }
        return new ResultWrapper<>(fetch);
    }
}
