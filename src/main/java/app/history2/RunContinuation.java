/*
 * Resumption frame for RemoteItemHistorySource.clearRemoteHistory: invokeSuspend saves the resumed
 * value, sets the top bit of state and re-enters it with a null id. COROUTINE_SUSPENDED passes
 * through unchanged, and any other result is wrapped in fc.l_2.
 */
package app.history2;

public final class RunContinuation extends lc.c_2 {
    public Object result;
    public int state;
    public final RemoteItemHistorySource owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object run = this.owner.clearRemoteHistory((String) null, this);
        if (run == kc.a.COROUTINE_SUSPENDED) {
            return run;
        }
        return new fc.l_2<>(run);
    }

    public RunContinuation(RemoteItemHistorySource remoteItemHistorySource, lc.c_2 continuation) {
        super(continuation);
        this.owner = remoteItemHistorySource;
    }
}
