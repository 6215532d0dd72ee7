package app.find.network;

public final class RepoDeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NetworkDataSource repo;
    public int state;
    public Object result;
    public RepoDeleteContinuation(NetworkDataSource repo, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed so sendDeviceCommandWithPin continues from the stored state,
        // not a new call.
        state |= Integer.MIN_VALUE;
        result = repo.sendDeviceCommandWithPin(null, null, null, null, null, this);
        // Only a finished value is wrapped; the suspended marker must pass through unchanged.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : new kotlin.Result<>(result);
    }
}
