/*
 * Resumes RequestLocationUseCase.resolveCurrentDeviceId, which takes only this continuation. The
 * delivered value is saved, label is flagged as a resume, and the method's return value is passed
 * straight through.
 */
package app.location2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RequestLocationUseCase this$0;

    public RepositoryContinuation(RequestLocationUseCase requestLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveCurrentDeviceId(this);
    }
}
