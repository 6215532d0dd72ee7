package app.find.pathfinder;

/**
 * Continuation for a suspended startRing call; a COROUTINE_SUSPENDED result passes through, and
 * anything else is wrapped in kotlin.Result.
 */
public final class StepBContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final NearbyDeviceImpl owner;

    public StepBContinuation(NearbyDeviceImpl nearbyDeviceImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = nearbyDeviceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.startRing(this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new kotlin.Result<>(value);
    }
}
