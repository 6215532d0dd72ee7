package app.find.repository;

/**
 * Keeps the state of startPeopleSharing across suspensions.
 */
public final class StartPeopleSharingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PeopleShareRepository this$0;
    public String value;

    public StartPeopleSharingContinuation(PeopleShareRepository peopleShareRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.startPeopleSharing(null, 0L, 0L, false, false, this);
        // A suspended call returns the COROUTINE_SUSPENDED marker unchanged; only a finished
        // outcome is wrapped in kotlin.Result.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new kotlin.Result<>(outcome);
    }
}
