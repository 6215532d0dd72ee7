/*
 * Holds the paused state of LocationHistoryViewModel.loadDeviceItems, including its loop state, so
 * a loop over the items can pause and resume mid-iteration. On resume, it calls the method again
 * with placeholder arguments and itself.
 */
package app.locationhistory;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ViewModelFetchListContinuation extends ContinuationImpl {
    /**
     * Together with the fields below, this keeps the resumed method's local variables, such as the
     * current item, iterator, collections and counters, across suspensions.
     */
    public LocationHistoryViewDevice item;
    public Iterator iterator;
    public Collection items;
    public Collection collection;
    public List list;
    public final LocationHistoryViewModel viewModel;
    public Object result;
    public int label;
    public int total;
    public int count;
    public int index;

    public ViewModelFetchListContinuation(final LocationHistoryViewModel viewModel, final ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this call as a resume, so loadDeviceItems reloads its locals from these fields
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return LocationHistoryViewModel.loadDeviceItems(this.viewModel, 0, null, this);
    }
}
