/*
 * Continuation for the controller's requestRange that keeps the monitoring device, find callback
 * and two int values across suspensions. Each resume records the result and sets label's sign bit,
 * telling requestRange to continue from where it stopped.
 */
package app.device.plugin;

import com.samsung.android.fme.plugin.IDeviceFindCallback;
import com.samsung.android.fme.plugin.MonitoringDevice;

import internal.ContinuationImpl;

public final class FinderRangeContinuation extends ContinuationImpl {
    public MonitoringDevice device;
    public IDeviceFindCallback callback;
    public int firstValue;
    public int secondValue;
    public Object result;
    public int label;
    public final BleMonitoringController controller;

    public FinderRangeContinuation(BleMonitoringController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.requestRange(null, null, 0, 0, this);
    }
}
