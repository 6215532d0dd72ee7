/*
 * Holds the suspended state of MapSearchFlowCollector.collect: the resume label, a PlaceState and
 * the result it was resumed with. Resuming stores the result, flags the label and calls collect
 * again with this object.
 */
package app.find.search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation2 extends ContinuationImpl {
    public int label;
    public final MapSearchFlowCollector owner;
    public PlaceState state;
    public Object result;

    public SearchContinuation2(MapSearchFlowCollector collector, Continuation continuation) {
        super(continuation);
        owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells collect it is being resumed, so it continues from label rather than
        // starting a fresh call.
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
