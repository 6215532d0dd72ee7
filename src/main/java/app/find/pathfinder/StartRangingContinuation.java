/*
 * Holds the resume state of NearbyDeviceMcf.startRanging and re-enters it when resumed. A
 * suspension marker is passed straight back; any other return value is wrapped in a ResultWrapper.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;
import core.ResultWrapper;
import coroutines.CoroutineSingletons;
import org.json.JSONException;

public final class StartRangingContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final NearbyDeviceMcf this$0;

    public StartRangingContinuation(NearbyDeviceMcf nearbyDeviceMcf, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceMcf;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        Object objStartRanging;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objStartRanging = this.this$0.startRanging(this);
        return objStartRanging == CoroutineSingletons.COROUTINE_SUSPENDED ? objStartRanging : new ResultWrapper(objStartRanging);
    }
}
