/*
 * Resume frame for SwitchCollector.emit. The resumed value is stored in value, the sign bit marks
 * the frame as resuming, and emit on the kept collector is re-entered with this frame.
 */
package app.find.repository;

import app.devices.SwitchCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowContinuation extends ContinuationImpl {
    public int stateFlags;
    public final SwitchCollector collector;
    public Object value;

    public StateFlowContinuation(SwitchCollector repository, Continuation continuation) {
        super(continuation);
        collector = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        value = o;
        stateFlags |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
