/*
 * Keeps the paused state of PeopleShareRepository.acceptPeopleSharing: two longs, two booleans and
 * three strings. A resume stores the result, flags label with its sign bit, and re-enters
 * acceptPeopleSharing with this object.
 */
package app.find.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareOperationContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public boolean Z$0;
    public boolean Z$1;
    public String L$0;
    public String L$1;
    public String L$2;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ PeopleShareRepository this$0;

    public ShareOperationContinuation(PeopleShareRepository peopleShareRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object acceptPeopleSharing = this.this$0.acceptPeopleSharing(null, null, false, 0L, 0L, false, this);
        // If the method pauses again, its marker goes up unboxed; any other value is wrapped in a
        // kotlin Result, so a finished call reaches the caller in boxed form.
        if (acceptPeopleSharing == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return acceptPeopleSharing;
        }
        return new Result<>(acceptPeopleSharing);
    }
}
