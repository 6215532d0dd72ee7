/*
 * Holds the resume state of ProximityPathFinder.initProximityClient and re-enters it when resumed.
 * A suspension marker is passed straight back; any other return value is wrapped in a
 * ResultWrapper, so the resumed caller receives a result object.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;
import core.ResultWrapper;
import coroutines.CoroutineSingletons;

public final class GetStateContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final ProximityPathFinder this$0;

    public GetStateContinuation(ProximityPathFinder proximityPathFinder, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = proximityPathFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objInitProximityClient;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objInitProximityClient = this.this$0.initProximityClient(null, this);
        return objInitProximityClient == CoroutineSingletons.COROUTINE_SUSPENDED ? objInitProximityClient : new ResultWrapper(objInitProximityClient);
    }
}
