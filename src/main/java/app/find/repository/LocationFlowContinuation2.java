/*
 * A second resume frame for MappedListCollector.emit. It stores the resumed value, flags itself
 * through stateFlags and hands itself back to collector.emit, returning that result.
 */
package app.find.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationFlowContinuation2 extends ContinuationImpl {
    public int stateFlags;
    public final MappedListCollector collector;
    public Object value;

    public LocationFlowContinuation2(MappedListCollector repository, Continuation continuation) {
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
