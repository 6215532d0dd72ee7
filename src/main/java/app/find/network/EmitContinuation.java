/*
 * Keeps the suspended state of FlowSwitchCollector.emit and, when resumed, calls emit again with
 * null as the value and itself as continuation.
 */
package app.find.network;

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
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption, per Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        // The result goes back unwrapped, suspension marker included.
        return this.owner.emit(null, this);
    }
}
