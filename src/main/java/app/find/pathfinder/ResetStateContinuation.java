/*
 * Holds the resume state of NearbyDeviceFmeGatt.resetState: label, last result and a
 * DisconnectionCause slot. When resumed, it re-enters that static method with the outer instance
 * and itself, returning the result unchanged.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;
import app.finddevice.model.DisconnectionCause;

public final class ResetStateContinuation extends BaseContinuation {
    public DisconnectionCause device;
    public int label;
    public Object result;
    public final NearbyDeviceFmeGatt this$0;

    public ResetStateContinuation(NearbyDeviceFmeGatt nearbyDeviceFmeGatt, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceFmeGatt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objResetState;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objResetState = NearbyDeviceFmeGatt.resetState(this.this$0, null, this);
        return objResetState;
    }
}
