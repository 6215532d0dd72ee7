/*
 * Resumes the static RequestLocationUseCase.requestDeviceLocation, which receives the use case
 * explicitly; only the resume point and the resumed value are stored here.
 */
package app.location2;

import app.sharing3.DeviceDetailRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RequestLocationUseCase this$0;

    public ExecuteContinuation(RequestLocationUseCase requestLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object requestDeviceLocation = RequestLocationUseCase.requestDeviceLocation(this.this$0, (DeviceDetailRepository) null, (LocationContext) null, (String) null, this);
        // A suspension marker is returned as it is so the suspension propagates upward; a
        // completed value is returned in a new fc.l_2.
        if (requestDeviceLocation == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return requestDeviceLocation;
        }
        return new fc.l_2<>(requestDeviceLocation);
    }
}
