/*
 * Resumes GetRepLocationUseCase.requestLocation after a suspension, keeping a uc.t_2 in context,
 * the resume point in label and the delivered value in result.
 */
package app.location2;

import com.samsung.android.app.find.core.model.location.LatLng;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ContextContinuation extends ContinuationImpl {
    public uc.t_2 context;
    public Object result;
    public int label;
    public final GetRepLocationUseCase this$0;

    public ContextContinuation(GetRepLocationUseCase getRepLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = getRepLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object requestLocation = this.this$0.requestLocation((List) null, (LatLng) null, (String) null, (String) null, this);
        // If the method suspends again, the marker is passed up unchanged so the caller also
        // suspends; any other value is returned inside a new fc.l_2.
        if (requestLocation == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestLocation;
        }
        return new fc.l_2<>(requestLocation);
    }
}
