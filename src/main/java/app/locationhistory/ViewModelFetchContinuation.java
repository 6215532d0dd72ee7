/*
 * Holds the paused state of LocationHistoryViewModel.fetchAddress. On resume, it calls that method
 * again with placeholder arguments and itself. A COROUTINE_SUSPENDED marker is passed through as
 * is, and any other outcome is wrapped in an l_2 before it is returned.
 */
package app.locationhistory;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelFetchContinuation extends ContinuationImpl {
    public final LocationHistoryViewModel viewModel;

    public Object result;

    public int label;

    public ViewModelFetchContinuation(final LocationHistoryViewModel viewModel, final ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The placeholder arguments are ignored when the method resumes, because it reads its
        // state from this continuation.
        Object outcome = this.viewModel.fetchAddress(0L, null, null, this);
        // The suspend marker must be returned unwrapped so the caller knows the coroutine is still
        // paused.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new fc.l_2<>(outcome);
    }
}
