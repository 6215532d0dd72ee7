/*
 * Suspended-call state for FlowSwitchCollector.emit. On resume it stores the incoming result and
 * sets the sign bit of label. It then calls emit again with a null value and this object,
 * returning whatever emit returns.
 */
package app.tagsettings;

import app.devicedetail.FlowSwitchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSwitchCollector owner;

    public EmitContinuation(FlowSwitchCollector flowSwitchCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
