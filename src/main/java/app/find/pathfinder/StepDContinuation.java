package app.find.pathfinder;

/**
 * Continuation for a suspended stopBlinkLed call; a suspension marker passes through, and other
 * results are wrapped in kotlin.Result.
 */
public final class StepDContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final NearbyDeviceImpl owner;

    public StepDContinuation(NearbyDeviceImpl nearbyDeviceImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = nearbyDeviceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.stopBlinkLed(this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new kotlin.Result<>(value);
    }
}
