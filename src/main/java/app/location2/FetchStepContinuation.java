/*
 * Resumes the static RequestLocationUseCase.isWearableDevice2 after a suspension, holding only
 * label and the resumed value. Whatever the method returns, including the suspension marker, is
 * passed straight back.
 */
package app.location2;

import app.sharing3.DeviceDetailRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RequestLocationUseCase this$0;

    public FetchStepContinuation(RequestLocationUseCase requestLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RequestLocationUseCase.isWearableDevice2(this.this$0, (DeviceDetailRepository) null, this);
    }
}
