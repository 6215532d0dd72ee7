/*
 * Saved state for a suspended PeopleListViewModel.checkRepDevice call: the fields keep locals and
 * the pending result between suspension and resume.
 */
package app.find.coroutine3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataContinuation extends ContinuationImpl {
    public boolean flag;
    public String name;
    public Object result;
    public int label;
    public final PeopleListViewModel owner;

    public DataContinuation(PeopleListViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags a resume, then checkRepDevice is re-entered with
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.checkRepDevice(false, this);
    }
}
