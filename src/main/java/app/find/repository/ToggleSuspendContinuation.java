/*
 * Keeps the paused state of PeopleShareRepository.finishPeopleSharing, which is one string. A
 * resume saves the result, sets the sign bit of label and re-enters finishPeopleSharing with this
 * object.
 */
package app.find.repository;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleSuspendContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ PeopleShareRepository this$0;

    public ToggleSuspendContinuation(PeopleShareRepository peopleShareRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object finishPeopleSharing = this.this$0.finishPeopleSharing(null, this, false);
        // The pause marker is passed up as is; a finished value is wrapped in a kotlin Result
        // before it is returned.
        if (finishPeopleSharing == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return finishPeopleSharing;
        }
        return new Result<>(finishPeopleSharing);
    }
}
