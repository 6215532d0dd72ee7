/*
 * Resume state for DeviceSettingsViewModel.collectOfflineDevices. invokeSuspend stores the
 * incoming result and sets the sign bit of label while keeping its lower bits. It then calls that
 * static method again with this object as its continuation.
 */
package app.e2ee;

import lc.ContinuationImpl;

public final class CollectOfflineDevicesContinuation extends ContinuationImpl {
    public final DeviceSettingsViewModel viewModel;
    public Object result;
    public int label;

    public CollectOfflineDevicesContinuation(DeviceSettingsViewModel deviceSettingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = deviceSettingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeviceSettingsViewModel.collectOfflineDevices(this.viewModel, this);
    }
}
