/*
 * Lets FilteredPeopleCollector.emit pause inside its per-person loop and pick up again later by
 * re-entering emit with this object.
 */
package app.find.people;

import com.samsung.android.app.find.core.model.people.PeopleModel;
import coroutines.Continuation;
import flow.FlowCollector;
import java.util.Collection;
import java.util.Iterator;
import suspending.ContinuationImpl;

/**
 * Saves the state of FilteredPeopleCollector.emit partway through a loop: the iterator, the current
 * person and the collections.
 */
public final class FilterEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public Collection firstCollection;
    /**
     * Holds the loop's position, so a resumed emit can carry on from the same point in the
     * collection.
     */
    public Iterator iterator;
    public PeopleModel person;
    public Collection secondCollection;
    public final FilteredPeopleCollector flow;

    public FilterEmitContinuation(FilteredPeopleCollector filteredPeopleFlow, Continuation continuation) {
        super(continuation);
        this.flow = filteredPeopleFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks re-entry; the lower bits keep the point in the loop to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
