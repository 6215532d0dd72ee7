package app.find.repository;

/**
 * Keeps the user id, social id, time and flag of stopPeopleSharing across suspensions.
 */
public final class StopPeopleSharingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public int label;
    public Object result;
    public final PeopleShareRepository this$0;
    public long time;
    public String userId;
    public String socialId;

    public StopPeopleSharingContinuation(PeopleShareRepository peopleShareRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = peopleShareRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.stopPeopleSharing(null, null, this, false);
        // A suspended call returns the COROUTINE_SUSPENDED marker unchanged; a finished outcome is
        // wrapped in kotlin.Result.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new kotlin.Result<>(outcome);
    }
}
