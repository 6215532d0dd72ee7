/*
 * Resume state for the static SuspendTask.filterBatteries; it has no owner field, and its
 * DeviceComponentState slot is not assigned in this class.
 */
package device.state;

import app.detail.SuspendTask;

/** Suspend state for SuspendTask.filterBatteries. */
public final class StateUpdateContinuation extends lc.c_2 {
    public int label;
    public DeviceComponentState state;
    public Object result;

    public StateUpdateContinuation(jc.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendTask.filterBatteries(null, null, this);
    }
}
