/*
 * Holds the resume state of a suspended PushSender.send call; on resume it re-enters send with
 * itself, returning the suspension marker as is and wrapping any other result in fc.l_2.
 */
package app.geofence;

import push.PushSender;

public final class PushContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final PushSender this$0;

    public PushContinuation(PushSender pushSender, lc.c_2 completion) {
        super(completion);
        this.this$0 = pushSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object sent = this.this$0.send(null, this);
        return sent == kc.a.COROUTINE_SUSPENDED ? sent : new fc.l_2<>(sent);
    }
}
