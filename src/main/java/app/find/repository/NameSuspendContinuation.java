/*
 * Keeps the paused state of PeopleShareRepository.deleteShareData2, which is two strings. A resume
 * stores the incoming result, flags label with its sign bit so the call continues rather than
 * restarts, and re-enters deleteShareData2 with this object.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameSuspendContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ PeopleShareRepository this$0;

    public NameSuspendContinuation(PeopleShareRepository peopleShareRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteShareData2(null, null, this, false);
    }
}
