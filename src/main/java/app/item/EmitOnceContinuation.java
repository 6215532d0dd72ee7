/*
 * Holds the suspended state of FlowSwitchCollector.emit. invokeSuspend saves the resumed value in
 * result and re-enters emit with this continuation, so it picks up at label.
 */
package app.item;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.devicedetail.FlowSwitchCollector;

public final class EmitOnceContinuation extends ContinuationImpl {
    public final FlowSwitchCollector collector;
    /**
     * Set before re-entry, so emit finds the outcome of the call it awaited.
     */
    public Object result;
    public int label;

    public EmitOnceContinuation(FlowSwitchCollector flowSwitchCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
