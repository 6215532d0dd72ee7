/*
 * Saved state for a suspended PeopleFlowProvider.loadPeopleModel call. Resuming stores the result,
 * sets the sign bit of label to flag the resume and re-enters loadPeopleModel with this object.
 */
package app.history;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HistoryLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PeopleFlowProvider owner;

    public HistoryLoadContinuation(PeopleFlowProvider owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPeopleModel(this);
    }
}
