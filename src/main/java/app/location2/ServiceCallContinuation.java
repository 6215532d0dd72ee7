/*
 * Resumes RequestLocationUseCase.resolveAddressName after a suspension. The delivered value is
 * saved, the sign bit of resumeState is set, and the method's result, including a suspension
 * marker, is returned directly.
 */
package app.location2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final RequestLocationUseCase this$0;

    public ServiceCallContinuation(RequestLocationUseCase requestLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.resolveAddressName((String) null, this);
    }
}
