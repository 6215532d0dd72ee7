/*
 * Resume state for getOfflineFindEnabled on the held view model. invokeSuspend stores the result
 * and sets label's sign bit. It then calls that method again with a null first argument and this
 * continuation.
 */
package app.e2ee;

import lc.ContinuationImpl;

public final class OfflineFindEnabledContinuation extends ContinuationImpl {
    public final DeviceSettingsViewModel viewModel;
    public Object result;
    public int label;

    public OfflineFindEnabledContinuation(DeviceSettingsViewModel deviceSettingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = deviceSettingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getOfflineFindEnabled(null, this);
    }
}
