/*
 * Resumes a suspended emit on a FlowSwitchCollector: invokeSuspend stores the resumed result, sets
 * the sign bit of label, and calls collector.emit again with this same continuation.
 */
package app.di3;

import app.devicedetail.FlowSwitchCollector;
import jc.Continuation;
import lc.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final FlowSwitchCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(FlowSwitchCollector flowSwitchCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
