/*
 * Continuation for UwbConnector.disconnect. On resume it stores the value, sets the sign bit of
 * label, and calls disconnect again with itself.
 */
package app.pathfinder;

import continuations.Continuation;

public final class StatusContinuation extends Continuation {
    public int label;
    public Object result;
    public final UwbConnector this$0;

    public StatusContinuation(UwbConnector uwbConnector, Continuation completion) {
        super(completion);
        this.this$0 = uwbConnector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.disconnect(this);
    }
}
