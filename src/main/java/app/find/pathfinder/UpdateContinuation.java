package app.find.pathfinder;

/**
 * Continuation for a suspended requestDeviceSearch call; the placeholder arguments are ignored on
 * resumption, and a non-suspended result is wrapped in kotlin.Result.
 */
public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final NearbyScanner owner;

    public UpdateContinuation(NearbyScanner nearbyScanner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = nearbyScanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.requestDeviceSearch(null, null, null, null, null, 0L, 0L, 0L, 0, 0, null, this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new kotlin.Result<>(value);
    }
}
