/*
 * Suspended state for DeviceDetailViewModel.getRoleType: resuming stores the result, sets the
 * label's sign bit, and calls getRoleType again with this continuation so the method carries on
 * from its saved label.
 */
package app.detail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceDetailViewModel this$0;

    public ViewModelContinuation(DeviceDetailViewModel deviceDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deviceDetailViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRoleType(this);
    }
}
