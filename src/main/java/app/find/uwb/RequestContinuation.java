/*
 * Carries a suspended call of MessagingClient.sendRequest. On resume it stores the incoming value,
 * sets the top bit of label and calls sendRequest again with null arguments and itself.
 */
package app.find.uwb;

import fc.Result;

import kc.CoroutineSingletons;

import lc.ContinuationImpl;

import org.json.JSONObject;

public final class RequestContinuation extends ContinuationImpl {
    public JSONObject contents;
    public int label;
    public final MessagingClient owner;
    public Object result;

    public RequestContinuation(MessagingClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= 0x80000000;
        Object openLatency = this.owner.sendRequest(null, null, this);
        // A suspension marker is passed straight up; any other value is wrapped in a Result.
        if (openLatency == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return openLatency;
        }
        return new Result<>(openLatency);
    }
}
