/*
 * Resume state for DeviceSettingsViewModel.loadSpecificDevice. invokeSuspend records the result,
 * sets label's sign bit and re-enters that method with this object. The state field gives room for
 * a DeviceSyncFlow next to result and label.
 */
package app.e2ee;

import app.devices2.DeviceSyncFlow;

import lc.ContinuationImpl;

public final class LoadSpecificDeviceContinuation extends ContinuationImpl {
    public final DeviceSettingsViewModel viewModel;
    public DeviceSyncFlow state;
    public Object result;
    public int label;

    public LoadSpecificDeviceContinuation(DeviceSettingsViewModel deviceSettingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = deviceSettingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeviceSettingsViewModel.loadSpecificDevice(this.viewModel, this);
    }
}
