/*
 * Resume frame for MappedListCollector.emit. The resumed value goes into value, the sign bit marks
 * the frame as resuming, and emit on the kept collector is re-entered with this frame.
 */
package app.find.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationFlowContinuation extends ContinuationImpl {
    public int stateFlags;
    public final MappedListCollector collector;
    public Object value;

    public LocationFlowContinuation(MappedListCollector repository, Continuation continuation) {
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
