/*
 * Carries a FlowSwitchCollector emit call across a suspension; on resume it stores the result,
 * sets the label's sign bit to flag the re-entry, and calls emit again with a null value and
 * itself.
 */
package app.detail;

import app.devicedetail.FlowSwitchCollector;

import jc.Continuation;

public final class EmitContinuationN extends lc.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSwitchCollector this$0;

    public EmitContinuationN(FlowSwitchCollector flowSwitchCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = flowSwitchCollector;
    }

    @Override // lc.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
