package app.find.network;

public final class JobCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final actions.ActionHolder job;
    public int state;
    public Object result;
    public JobCallContinuation(actions.ActionHolder job, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.job = job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed so requestAction reuses it rather than starting a new call.
        state |= Integer.MIN_VALUE;
        result = job.requestAction(null, null, this);
        // Only a finished value is wrapped; the suspended marker must pass through unchanged.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : new kotlin.Result<>(result);
    }
}
