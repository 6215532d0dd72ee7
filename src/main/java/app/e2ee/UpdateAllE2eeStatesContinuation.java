/*
 * Resume state for DeviceSettingsViewModel.updateAllE2eeStates. invokeSuspend records the result,
 * sets label's sign bit and calls that method again with this object. The collected, devices,
 * iterator and item fields give room for a loop over OfflineFindUiData entries.
 */
package app.e2ee;

import app.device.ui.OfflineFindUiData;

import java.util.Collection;
import java.util.Iterator;

import lc.ContinuationImpl;

public final class UpdateAllE2eeStatesContinuation extends ContinuationImpl {
    public Collection collected;
    public Collection devices;
    public Iterator iterator;
    public OfflineFindUiData item;
    public final DeviceSettingsViewModel viewModel;
    public Object result;
    public int label;

    public UpdateAllE2eeStatesContinuation(DeviceSettingsViewModel deviceSettingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = deviceSettingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeviceSettingsViewModel.updateAllE2eeStates(this.viewModel, this);
    }
}
