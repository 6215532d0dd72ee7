/*
 * Holds the suspended state of FlowSwitchCollector.emit. On resumption it records the result, sets
 * the top bit of labelBits to mark the frame as resuming, and re-enters emit with a null value and
 * this frame.
 */
package app.find.coroutine;

import app.devicedetail.FlowSwitchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int labelBits;
    public final FlowSwitchCollector owner;
    public Object result;

    public EmitContinuation(FlowSwitchCollector flowSwitchCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
