/*
 * Suspension frame for the collector's emit. Resuming records the incoming value, flags label with
 * its sign bit, and re-enters emit with this frame.
 */
package app.obtazo.ui;

import app.devicedetail.FlowSwitchCollector;

import lc.ContinuationImpl;

public final class FlowEmitOnceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSwitchCollector flow;

    public FlowEmitOnceContinuation(FlowSwitchCollector flowSwitchCollector, jc.Continuation continuation) {
        super(continuation);
        this.flow = flowSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
