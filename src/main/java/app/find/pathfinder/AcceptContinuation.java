/*
 * Holds the resume state (label and last result) of the suspending accept call on a
 * NearbyDeviceFmeGatt. When resumed, it re-enters that static method with the outer instance and
 * itself, and returns whatever the call returns.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;

public final class AcceptContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final NearbyDeviceFmeGatt this$0;

    public AcceptContinuation(NearbyDeviceFmeGatt nearbyDeviceFmeGatt, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceFmeGatt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objAccept;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objAccept = NearbyDeviceFmeGatt.accept(this.this$0, this);
        return objAccept;
    }
}
