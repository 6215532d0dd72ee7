/*
 * Carries a suspended call of MessagingClient.waitRssi. On resume it stores the incoming value,
 * sets the top bit of label and calls waitRssi again with 0 and itself, so the call can continue.
 */
package app.find.uwb;

import fc.Result;

import kc.CoroutineSingletons;

import lc.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public long delayMillis;
    public int label;
    public final MessagingClient owner;
    public Object result;

    public DelayContinuation(MessagingClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= 0x80000000;
        Object openLatency = this.owner.waitRssi(0L, this);
        // A suspension marker is handed back to the caller unchanged; any finished value is
        // wrapped in a Result.
        if (openLatency == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return openLatency;
        }
        return new Result<>(openLatency);
    }
}
