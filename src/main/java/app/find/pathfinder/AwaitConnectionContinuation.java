/*
 * Holds the resume state of NearbyDeviceFmeGatt.awaitConnection and re-enters it when resumed. A
 * suspension marker is passed straight back; any other return value is wrapped in a ResultWrapper,
 * so the resumed caller receives a result object.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;
import core.ResultWrapper;
import coroutines.CoroutineSingletons;

public final class AwaitConnectionContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final NearbyDeviceFmeGatt this$0;

    public AwaitConnectionContinuation(NearbyDeviceFmeGatt nearbyDeviceFmeGatt, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceFmeGatt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objAwaitConnection;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objAwaitConnection = this.this$0.awaitConnection(this);
        return objAwaitConnection == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitConnection : new ResultWrapper(objAwaitConnection);
    }
}
