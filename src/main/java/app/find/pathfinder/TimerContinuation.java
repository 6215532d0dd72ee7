package app.find.pathfinder;

/**
 * Continuation for NearbyScannerTag.updateTracking; timeout keeps state across the suspension, and
 * a non-suspended result is wrapped in kotlin.Result.
 */
public final class TimerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timeout;
    public Object result;
    public int label;
    public final NearbyScannerTag owner;

    public TimerContinuation(NearbyScannerTag nearbyScannerTag, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = nearbyScannerTag;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.updateTracking(null, 0L, null, null, this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new kotlin.Result<>(value);
    }
}
