package app.history2;

public final class RunContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final RemoteItemHistorySource owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object run = this.owner.clearRemoteHistory((String) null, this);
        // The suspension marker must pass through unchanged; any other result is wrapped in
        // kotlin.Result.
        if (run == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return run;
        }
        return new kotlin.Result<>(run);
    }

    public RunContinuation(RemoteItemHistorySource remoteItemHistorySource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = remoteItemHistorySource;
    }
}
