/*
 * Holds the suspended state of the view model's shouldShowNotifyMeFoundPopup coroutine, keeping a
 * device and a step label across suspensions; on resume it stores the result, sets the label's
 * sign bit and re-enters that method with itself.
 */
package app.detail;

import com.samsung.android.app.find.core.model.device.DeviceModel;

import lc.ContinuationImpl;

public final class DeviceLoadContinuation extends lc.ContinuationImpl {
    public DeviceModel device;
    public Object result;
    public int label;
    public final DeviceDetailViewModel this$0;

    public DeviceLoadContinuation(DeviceDetailViewModel deviceDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deviceDetailViewModel;
    }

    @Override // lc.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeviceDetailViewModel.shouldShowNotifyMeFoundPopup(this.this$0, this);
    }
}
