package app.detail;

import app.devicedetail.FlowSwitchCollector;

/**
 * Suspended state for FlowSwitchCollector.emit.
 */
public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSwitchCollector flow;

    public EmitContinuation(FlowSwitchCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        this.result = t;
        // Sign bit marks this frame as resumed for emit.
        label = label | Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
