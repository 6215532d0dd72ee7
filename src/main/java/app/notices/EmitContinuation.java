package app.notices;

import app.devicedetail.FlowSwitchCollector;

import jc.Continuation;

import lc.ContinuationImpl;

/**
 * Resume frame for FlowSwitchCollector.emit, holding the resume result and state label.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSwitchCollector collector;

    public EmitContinuation(FlowSwitchCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the collector's state machine that it is being resumed.
        this.label |= 0x80000000;
        // The null value is a placeholder; the collector takes what it needs from this frame.
        return this.collector.emit(null, this);
    }
}
