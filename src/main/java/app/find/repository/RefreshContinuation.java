/*
 * Keeps the paused state of PeopleShareRepository.getSocialId, which is one string. A resume saves
 * the incoming result, ORs the sign bit into label as the resume flag, and re-enters getSocialId
 * with this object.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ PeopleShareRepository this$0;

    public RefreshContinuation(PeopleShareRepository peopleShareRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSocialId(null, this);
    }
}
