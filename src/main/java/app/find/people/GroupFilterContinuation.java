/*
 * Keeps a boolean, four Flow references and the last result while PeopleListUseCase.sharedFlow is
 * paused, then resumes it with itself as continuation.
 */
package app.find.people;

import flow.Flow;
import suspending.ContinuationImpl;

public final class GroupFilterContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public Flow firstFlow;
    public Flow secondFlow;
    public Flow thirdFlow;
    public Flow fourthFlow;
    public Object result;
    public int label;
    public final PeopleListUseCase useCase;

    public GroupFilterContinuation(PeopleListUseCase peopleListUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = peopleListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to flag re-entry without losing the resume point in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.sharedFlow(false, this);
    }
}
