/*
 * Holds the resume state of NearbyDeviceFmeGatt.awaitDeviceStatus and re-enters it when resumed,
 * passing a suspension marker back unchanged.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;
import core.ResultWrapper;
import coroutines.CoroutineSingletons;

public final class AwaitDeviceStatusContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final NearbyDeviceFmeGatt this$0;

    public AwaitDeviceStatusContinuation(NearbyDeviceFmeGatt nearbyDeviceFmeGatt, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceFmeGatt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objAwaitDeviceStatus;
        this.result = obj;
        // Sets the sign bit of label, keeping its lower bits, before handing this object back to
        // awaitDeviceStatus.
        this.label |= Integer.MIN_VALUE;
        objAwaitDeviceStatus = this.this$0.awaitDeviceStatus(this);
        // Any value other than the suspension marker is wrapped in a ResultWrapper.
        return objAwaitDeviceStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitDeviceStatus : new ResultWrapper(objAwaitDeviceStatus);
    }
}
