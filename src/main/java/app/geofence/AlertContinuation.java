/*
 * Holds the resume state of a suspended Dispatcher.dispatch call: on resume it stores the value in
 * result, sets the sign bit of label and re-enters dispatch with itself as the continuation.
 */
package app.geofence;

import alert.Dispatcher;

public final class AlertContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final Dispatcher this$0;

    public AlertContinuation(Dispatcher dispatcher, lc.c_2 completion) {
        super(completion);
        this.this$0 = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object dispatched = this.this$0.dispatch(null, null, this);
        // Passes the suspension marker back as is; any finished value is wrapped in a new fc.l_2
        // first.
        return dispatched == kc.a.COROUTINE_SUSPENDED ? dispatched : new fc.l_2<>(dispatched);
    }
}
