/*
 * Continuation that keeps the device, name and callback across suspensions of
 * BleMonitoringController.getMonitoringConfig. On resume it stores the result and sets the sign
 * bit of label, which marks the frame as resumed so the call continues from its saved point
 * instead of starting over.
 */
package app.device.plugin;

import android.bluetooth.BluetoothDevice;

import app.ble.CallbackStub;

import internal.ContinuationImpl;

public final class BluetoothScanContinuation extends ContinuationImpl {
    public BluetoothDevice device;
    public String name;
    public CallbackStub callback;
    public Object result;
    public int label;
    public final BleMonitoringController controller;

    public BluetoothScanContinuation(BleMonitoringController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BleMonitoringController.getMonitoringConfig(this.controller, null, null, null, this);
    }
}
