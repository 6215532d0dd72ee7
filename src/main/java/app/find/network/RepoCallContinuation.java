package app.find.network;

public final class RepoCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NetworkDataSource repo;
    public int state;
    public Object result;
    public RepoCallContinuation(NetworkDataSource repo, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed so fetchAccountState reuses it instead of allocating another.
        state |= Integer.MIN_VALUE;
        result = repo.fetchAccountState(this);
        // Only a finished value is wrapped; the suspended marker passes through unchanged.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : new kotlin.Result<>(result);
    }
}
