/*
 * Keeps the paused state of PeopleShareRepository.deleteExpiredSharingData: a collection, an
 * iterator and a second collection, so a loop can continue at the same element. On resume it
 * records the result, flags label with its sign bit and calls the method again with this object.
 */
package app.find.repository;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionSuspendContinuation extends ContinuationImpl {
    public Collection L$0;
    public Iterator L$1;
    public Collection L$2;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ PeopleShareRepository this$0;

    public CollectionSuspendContinuation(PeopleShareRepository peopleShareRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteExpiredSharingData(this);
    }
}
