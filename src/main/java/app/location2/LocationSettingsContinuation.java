/*
 * Resumes PostCurrentLocationUseCase.checkLocationSettings after a suspension. It stores the
 * delivered value, flags label, and returns the method's result directly, including any further
 * suspension marker.
 */
package app.location2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PostCurrentLocationUseCase this$0;

    public LocationSettingsContinuation(PostCurrentLocationUseCase postCurrentLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = postCurrentLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkLocationSettings(this);
    }
}
