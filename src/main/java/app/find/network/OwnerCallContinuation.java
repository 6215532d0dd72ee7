package app.find.network;

public final class OwnerCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FindPrivacyRepository owner;
    public int state;
    public Object result;
    public OwnerCallContinuation(FindPrivacyRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed so checkResultPassed continues from the stored state.
        state |= Integer.MIN_VALUE;
        result = owner.checkResultPassed(null, this);
        // Only a finished value is wrapped; the suspended marker must pass through unchanged.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : new kotlin.Result<>(result);
    }
}
