package app.find.pathfinder;

import app.permission.DeviceViewModelOwner;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for NearbyDeviceFmeGatt.awaitDeviceStatus and DeviceViewModelOwner.awaitDeviceStatus, carrying the
 * resumed value and the label.
 */
public final class AwaitDeviceStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final NearbyDeviceFmeGatt this$0;
    public final DeviceViewModelOwner owner;

    public AwaitDeviceStatusContinuation(NearbyDeviceFmeGatt nearbyDeviceFmeGatt, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceFmeGatt;
        this.owner = null;
    }

    // Suspension state for DeviceViewModelOwner.awaitDeviceStatus.
    public AwaitDeviceStatusContinuation(DeviceViewModelOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
        this.this$0 = null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objAwaitDeviceStatus;
        this.result = obj;
        // The sign bit on label marks a resume of awaitDeviceStatus.
        // Setting the sign bit marks this call as a resumption, so awaitDeviceStatus picks up from
        // the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        if (owner != null) {
            Object value = owner.awaitDeviceStatus(this);
            if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return value;
            }
            return new Result<>(value);
        }
        objAwaitDeviceStatus = this.this$0.awaitDeviceStatus(this);
        // COROUTINE_SUSPENDED is returned as is; other results are put in a Result.
        return objAwaitDeviceStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitDeviceStatus : new Result(objAwaitDeviceStatus);
    }
}
