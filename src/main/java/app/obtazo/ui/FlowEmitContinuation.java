/*
 * Continuation frame for the collector's emit. On resume it stores the value, sets label's top bit
 * to mark a resumption, and calls emit again with itself.
 */
package app.obtazo.ui;

import app.devicedetail.FlowSwitchCollector;

import lc.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSwitchCollector flow;

    public FlowEmitContinuation(FlowSwitchCollector flowSwitchCollector, jc.Continuation continuation) {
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
