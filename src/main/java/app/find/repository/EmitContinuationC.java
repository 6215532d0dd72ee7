/*
 * Lets a paused SwitchCollector.emit call continue, keeping only the label and result. Each resume
 * saves the result, sets the sign bit of label and calls emit again with this object.
 */
package app.find.repository;

import app.devices.SwitchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationC extends ContinuationImpl {
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ SwitchCollector this$0;

    public EmitContinuationC(SwitchCollector switchCollector, Continuation completion) {
        super(completion);
        this.this$0 = switchCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
