/*
 * Carries a suspended call of McfRangingClient.stopRanging2. On resume it stores the incoming
 * value, sets the top bit of label and calls stopRanging2 again with itself.
 */
package app.find.uwb;

import fc.Result;

import kc.CoroutineSingletons;

import lc.ContinuationImpl;

public final class ReleaseContinuation extends ContinuationImpl {
    public int label;
    public final McfRangingClient owner;
    public Object result;

    public ReleaseContinuation(McfRangingClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= 0x80000000;
        Object openLatency = this.owner.stopRanging2(this);
        // A suspension marker is passed straight up; any other value is wrapped in a Result.
        if (openLatency == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return openLatency;
        }
        return new Result<>(openLatency);
    }
}
