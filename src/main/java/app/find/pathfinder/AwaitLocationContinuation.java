/*
 * Holds the resume state of NearbyDeviceFmeGatt.awaitLocation and re-enters it when resumed,
 * passing a suspension marker back unchanged.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;
import core.ResultWrapper;
import coroutines.CoroutineSingletons;

public final class AwaitLocationContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final NearbyDeviceFmeGatt this$0;

    public AwaitLocationContinuation(NearbyDeviceFmeGatt nearbyDeviceFmeGatt, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceFmeGatt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objAwaitLocation;
        this.result = obj;
        // Sets the sign bit of label, keeping its lower bits, before handing this object back to
        // awaitLocation.
        this.label |= Integer.MIN_VALUE;
        objAwaitLocation = this.this$0.awaitLocation(this);
        // Any value other than the suspension marker is wrapped in a ResultWrapper.
        return objAwaitLocation == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitLocation : new ResultWrapper(objAwaitLocation);
    }
}
