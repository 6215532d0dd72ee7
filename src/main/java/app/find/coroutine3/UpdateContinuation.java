/*
 * Saved state for a suspended PeopleListViewModel.getPeopleName call, holding only the pending
 * result and the label.
 */
package app.find.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PeopleListViewModel owner;

    public UpdateContinuation(PeopleListViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to flag a resume, then re-enters getPeopleName with this
        // object as its continuation.
        label |= Integer.MIN_VALUE;
        return owner.getPeopleName(null, this, false);
    }
}
