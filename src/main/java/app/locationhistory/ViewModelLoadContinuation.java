/*
 * Holds the paused state of LocationHistoryViewModel.loadSyncStatuses. When resumed, it stores the
 * result, flags the label and calls the method again with a null argument and itself.
 */
package app.locationhistory;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelLoadContinuation extends ContinuationImpl {
    public final LocationHistoryViewModel viewModel;

    public Object result;

    public int label;

    public ViewModelLoadContinuation(final LocationHistoryViewModel viewModel, final ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells loadSyncStatuses to continue from the saved label, not to start
        // again.
        this.label |= Integer.MIN_VALUE;
        return LocationHistoryViewModel.loadSyncStatuses(this.viewModel, null, this);
    }
}
