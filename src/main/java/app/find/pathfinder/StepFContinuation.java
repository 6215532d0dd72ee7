package app.find.pathfinder;

/**
 * Continuation for a suspended startBlinkLed call on NearbyDeviceImpl; the result is wrapped in
 * kotlin.Result unless the call suspends.
 */
public final class StepFContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final NearbyDeviceImpl owner;

    public StepFContinuation(NearbyDeviceImpl nearbyDeviceImpl, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = nearbyDeviceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.startBlinkLed(this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new kotlin.Result<>(value);
    }
}
