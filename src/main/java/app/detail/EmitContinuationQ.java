/*
 * Carries a SwitchCollector emit call across a suspension; on resume it stores the result, sets
 * the label's sign bit to flag the re-entry, and calls emit again with a null value and itself.
 */
package app.detail;

import app.devices.SwitchCollector;

import jc.Continuation;

public final class EmitContinuationQ extends lc.ContinuationImpl {
    public Object result;
    public int label;
    public final SwitchCollector this$0;

    public EmitContinuationQ(SwitchCollector switchCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = switchCollector;
    }

    @Override // lc.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
