/*
 * Saves a Flow and the last result across a pause in PeopleListUseCase.fetchPeopleData and resumes
 * that method with itself as continuation.
 */
package app.find.people;

import flow.Flow;
import suspending.ContinuationImpl;

public final class PeopleFlowContinuation extends ContinuationImpl {
    public Flow savedFlow;
    public Object result;
    public int label;
    public final PeopleListUseCase useCase;

    public PeopleFlowContinuation(PeopleListUseCase peopleListUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = peopleListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks re-entry; the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchPeopleData(this);
    }
}
