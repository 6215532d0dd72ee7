/*
 * Holds the resume state of NearbyDeviceFmeGatt.awaitDisconnection and re-enters it when resumed.
 * A suspension marker goes straight back to the caller; any other return value is wrapped in a
 * ResultWrapper, so the caller always gets either the marker or a wrapped result.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;
import core.ResultWrapper;
import coroutines.CoroutineSingletons;

public final class AwaitDisconnectionContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final NearbyDeviceFmeGatt this$0;

    public AwaitDisconnectionContinuation(NearbyDeviceFmeGatt nearbyDeviceFmeGatt, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceFmeGatt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objAwaitDisconnection;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objAwaitDisconnection = this.this$0.awaitDisconnection(this);
        return objAwaitDisconnection == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitDisconnection : new ResultWrapper(objAwaitDisconnection);
    }
}
