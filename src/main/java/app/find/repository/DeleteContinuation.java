/*
 * Keeps only the label and last result for PeopleShareRepository.getAllShareDataFlow. A resume
 * records the result, marks label with its sign bit, and calls that method again with this object.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ PeopleShareRepository this$0;

    public DeleteContinuation(PeopleShareRepository peopleShareRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllShareDataFlow(this);
    }
}
