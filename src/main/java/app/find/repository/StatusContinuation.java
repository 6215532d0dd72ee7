/*
 * Keeps only the label and result for a paused DeviceRepositoryImpl.fetchDevicesByUserId. A resume
 * stores the result, sets the sign bit of label as the resume flag, and re-enters that method with
 * this object.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ DeviceRepositoryImpl this$0;

    public StatusContinuation(DeviceRepositoryImpl deviceRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.this$0 = deviceRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDevicesByUserId(null, this);
    }
}
