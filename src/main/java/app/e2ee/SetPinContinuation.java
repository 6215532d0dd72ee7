/*
 * Resume state for E2eeSetPinViewModel.setPin. invokeSuspend stores the result, sets label's sign
 * bit and calls setPin again with a null first argument and this continuation. It also offers
 * device and deviceId fields next to result and label.
 */
package app.e2ee;

import app.ble.model.EncryptionKeys;

import lc.ContinuationImpl;

public final class SetPinContinuation extends ContinuationImpl {
    public EncryptionKeys device;
    public String deviceId;
    public Object result;
    public int label;
    public final E2eeSetPinViewModel viewModel;

    public SetPinContinuation(E2eeSetPinViewModel e2eeSetPinViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = e2eeSetPinViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.setPin(null, this);
    }
}
