/*
 * Continuation for the controller's getSensitiveMonitoringDevice that keeps the monitoring device
 * across a suspension. Resuming records the result and sets label's sign bit so the call restores
 * its state.
 */
package app.device.plugin;

import com.samsung.android.fme.plugin.MonitoringDevice;

import internal.ContinuationImpl;

public final class MonitoringStateContinuation extends ContinuationImpl {
    public MonitoringDevice device;
    public Object result;
    public int label;
    public final BleMonitoringController controller;

    public MonitoringStateContinuation(BleMonitoringController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.getSensitiveMonitoringDevice(null, this);
    }
}
