/*
 * Continuation that stores the resumed result and re-enters FlowSwitchCollector.emit with itself
 * and a null value.
 */
package app.smarttag;

import app.common.Continuation;
import app.coroutine.ContinuationImpl;
import app.devicedetail.FlowSwitchCollector;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowSwitchCollector collector;

    public EmitContinuation(FlowSwitchCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering emit, leaving the low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
