/*
 * Suspended state for MappingCollector.emit, where collector is the emitting instance. On resume,
 * value receives the result, and emit is re-entered with this frame; its return value is passed
 * back unchanged.
 */
package app.find.repository;

import app.feature.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public int stateFlags;
    public final MappingCollector collector;
    public Object value;

    public FlowCollectorContinuation(MappingCollector repository, Continuation continuation) {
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
