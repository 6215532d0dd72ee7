/*
 * A third resume frame for MappingCollector.emit. It saves the resumed value, sets the resuming
 * sign bit, and hands itself back to collector.emit, returning that call's result.
 */
package app.find.repository;

import app.feature.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation3 extends ContinuationImpl {
    public int stateFlags;
    public final MappingCollector collector;
    public Object value;

    public FlowCollectorContinuation3(MappingCollector repository, Continuation continuation) {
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
