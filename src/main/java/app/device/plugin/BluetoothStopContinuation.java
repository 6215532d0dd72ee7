/*
 * Continuation for BleMonitoringController.parseMessageData that holds the device, name and stub
 * between suspensions. Resuming stores the incoming result and sets the top bit of label, so the
 * re-entered call knows to pick up its saved state rather than begin again.
 */
package app.device.plugin;

import android.bluetooth.BluetoothDevice;

import app.bridge.PriorityConnectionStub;

import internal.ContinuationImpl;

public final class BluetoothStopContinuation extends ContinuationImpl {
    public BluetoothDevice device;
    public String name;
    public PriorityConnectionStub stub;
    public Object result;
    public int label;
    public final BleMonitoringController controller;

    public BluetoothStopContinuation(BleMonitoringController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BleMonitoringController.parseMessageData(this.controller, null, null, null, this);
    }
}
