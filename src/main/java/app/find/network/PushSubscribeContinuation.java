/*
 * Resume state for a suspended subscribe call on service: on resume it stores the value, sets the
 * sign bit of state, and re-enters subscribe with null arguments and itself.
 */
package app.find.network;

public final class PushSubscribeContinuation extends lc.c_2 {
    public final push.DecorViewHolder service;
    public int state;
    public Object result;
    public PushSubscribeContinuation(push.DecorViewHolder service, lc.c_2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        result = service.subscribe(null, null, null, null, this);
        // The suspension marker passes through; anything else is wrapped in fc.l_2.
        return result == kc.a.COROUTINE_SUSPENDED ? result : new fc.l_2<>(result);
    }
}
