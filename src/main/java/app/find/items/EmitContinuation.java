package app.find.items;

import app.devicedetail.FlowSwitchCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of FlowSwitchCollector.emit. Each resume stores the result, sets the
 * sign bit of label to flag a resumption, and re-enters emit with a null value and itself as
 * continuation.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSwitchCollector collector;

    public EmitContinuation(FlowSwitchCollector flowSwitchCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
