/*
 * Calls LeftBehindAlertRepositoryImpl.fetchLbaInfo again with only this object, after storing the
 * resumed result and flagging label.
 */
package app.find.repository;

public final class FetchLbaInfoContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final LeftBehindAlertRepositoryImpl this$0;

    public FetchLbaInfoContinuation(LeftBehindAlertRepositoryImpl leftBehindAlertRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = leftBehindAlertRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.fetchLbaInfo(this);
        // The check compares references with kc.a.COROUTINE_SUSPENDED; any finished outcome, even
        // null, is wrapped in a new fc.l_2 instead.
        if (outcome == kc.a.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new fc.l_2<>(outcome);
    }
}
