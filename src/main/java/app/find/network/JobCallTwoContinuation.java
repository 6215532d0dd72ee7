package app.find.network;

public final class JobCallTwoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final actions.ActionHolder job;
    public int state;
    public Object result;
    public JobCallTwoContinuation(actions.ActionHolder job, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.job = job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed so submitAction continues from the stored state.
        state |= Integer.MIN_VALUE;
        result = job.submitAction(null, null, this);
        // Only a finished value is wrapped; the suspended marker must pass through unchanged.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : new kotlin.Result<>(result);
    }
}
