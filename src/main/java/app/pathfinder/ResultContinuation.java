/*
 * Continuation for UwbConnector.connect. On resume it stores the value, sets the sign bit of
 * label, and calls connect again with null arguments and itself.
 */
package app.pathfinder;

import core.ResultWrapper;

import suspension.CoroutineSingletons;

import continuations.Continuation;

public final class ResultContinuation extends Continuation {
    public int label;
    public Object result;
    public final UwbConnector this$0;

    public ResultContinuation(UwbConnector uwbConnector, Continuation completion) {
        super(completion);
        this.this$0 = uwbConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        coroutine_suspended = this.this$0.connect(null, null, null, this);
        // The suspension marker is passed through unchanged. Any other return value is wrapped in
        // a ResultWrapper.
        return coroutine_suspended == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutine_suspended : new ResultWrapper(coroutine_suspended);
    }
}
