/*
 * Continuation that, on resume, records the value in result, sets the sign bit of label to mark a
 * resumption, and re-enters FlowSwitchCollector.emit with a null value and itself so emit can
 * continue from its saved point.
 */
package app.devicedetail2;

import app.devicedetail.FlowSwitchCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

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
