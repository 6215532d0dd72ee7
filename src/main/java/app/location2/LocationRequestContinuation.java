/*
 * Resumes PostCurrentLocationUseCase.requestLocation, which takes no argument but this
 * continuation, keeping only the resume point and the delivered value.
 */
package app.location2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationRequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PostCurrentLocationUseCase this$0;

    public LocationRequestContinuation(PostCurrentLocationUseCase postCurrentLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = postCurrentLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object requestLocation = this.this$0.requestLocation(this);
        // Passing the suspension marker up keeps the caller suspended; any finished value is
        // returned inside a new fc.l_2.
        if (requestLocation == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestLocation;
        }
        return new fc.l_2<>(requestLocation);
    }
}
