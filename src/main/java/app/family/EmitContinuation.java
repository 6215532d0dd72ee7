/*
 * Saves the state of FlowSwitchCollector.emit across a suspension. It accepts any Continuation as
 * parent. invokeSuspend stores the resumed value, sets label's sign bit and calls emit again with
 * a null value and this frame.
 */
package app.family;

import app.devicedetail.FlowSwitchCollector;
import continuation.ContinuationImpl;
import coroutine.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSwitchCollector this$0;

    public EmitContinuation(FlowSwitchCollector flowSwitchCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = flowSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
