package app.find.pathfinder;

import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;

/**
 * Continuation for NearbyScanner.updateTracking. Fields such as device and timeout keep state
 * across the suspension, and result2 receives the resumed value.
 */
public final class ScanDeviceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FindingDeviceModel device;
    public Object result;
    public Object extra;
    public long timeout;
    public Object result2;
    public int label;
    public final NearbyScanner owner;

    public ScanDeviceContinuation(NearbyScanner nearbyScanner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = nearbyScanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // The sign bit tells updateTracking to resume from label rather than start over; a
        // non-suspended result is wrapped in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.updateTracking(null, 0L, null, null, this);
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new kotlin.Result<>(value);
    }
}
