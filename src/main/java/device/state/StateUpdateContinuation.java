package device.state;

import app.detail.SuspendTask;

/** Suspend state for SuspendTask.filterBatteries. */
public final class StateUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public DeviceComponentState state;
    public Object result;

    public StateUpdateContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendTask.filterBatteries(null, null, this);
    }
}
