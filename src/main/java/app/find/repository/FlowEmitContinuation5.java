/*
 * A further resume frame for MappingCollector.emit. Each resume stores the incoming value, flags
 * the frame through the sign bit of stateFlags, and re-enters emit on the kept collector.
 */
package app.find.repository;

import app.feature.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation5 extends ContinuationImpl {
    public int stateFlags;
    public final MappingCollector collector;
    public Object value;

    public FlowEmitContinuation5(MappingCollector repository, Continuation continuation) {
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
