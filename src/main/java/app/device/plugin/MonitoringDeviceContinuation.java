/*
 * Continuation for the controller's startMonitoring that holds the monitoring device, find
 * callback, an identifier and two int values between suspensions. Each resume stores the incoming
 * result and sets the sign bit of label, so startMonitoring continues from its saved point.
 */
package app.device.plugin;

import com.samsung.android.fme.plugin.IDeviceFindCallback;
import com.samsung.android.fme.plugin.MonitoringDevice;

import internal.ContinuationImpl;

public final class MonitoringDeviceContinuation extends ContinuationImpl {
    public MonitoringDevice device;
    public IDeviceFindCallback callback;
    public String identifier;
    public int firstValue;
    public int secondValue;
    public Object result;
    public int label;
    public final BleMonitoringController controller;

    public MonitoringDeviceContinuation(BleMonitoringController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.startMonitoring(null, null, 0, 0, null, this);
    }
}
