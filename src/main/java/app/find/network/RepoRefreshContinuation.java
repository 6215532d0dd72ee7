package app.find.network;

public final class RepoRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NetworkDataSource repo;
    public int state;
    public Object result;
    public RepoRefreshContinuation(NetworkDataSource repo, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed so noticeLocationUse continues from the stored state.
        state |= Integer.MIN_VALUE;
        result = repo.noticeLocationUse(null, null, null, this);
        // Only a finished value is wrapped; the suspended marker must pass through unchanged.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : new kotlin.Result<>(result);
    }
}
