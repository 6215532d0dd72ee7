/*
 * Saved state for a suspended PeopleListViewModel.isPeopleInList call; its fields keep the title
 * and the pending result across suspension.
 */
package app.find.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public String title;
    public int label;
    public final PeopleListViewModel owner;

    public RefreshContinuation(PeopleListViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resume before the method is re-entered with this object as
        // its continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.isPeopleInList(null, this);
    }
}
