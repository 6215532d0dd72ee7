/*
 * Holds the resume state of ProximityPathFinder.initBleClient and re-enters it when resumed. A
 * suspension marker is passed straight back; any other return value is wrapped in a ResultWrapper
 * before it is returned.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;
import core.ResultWrapper;
import coroutines.CoroutineSingletons;

public final class FindDeviceContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final ProximityPathFinder this$0;

    public FindDeviceContinuation(ProximityPathFinder proximityPathFinder, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = proximityPathFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objInitBleClient;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objInitBleClient = this.this$0.initBleClient(null, this);
        return objInitBleClient == CoroutineSingletons.COROUTINE_SUSPENDED ? objInitBleClient : new ResultWrapper(objInitBleClient);
    }
}
