/*
 * Suspension frame that resumes McfRangingClient.isUwbSupported. It keeps the resumed value and
 * the state label, and calls isUwbSupported again with itself as the continuation.
 */
package app.find.uwb;

import fc.Result;
import kc.CoroutineSingletons;
import lc.ContinuationImpl;

public final class RangingResetContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final McfRangingClient this$0;

    public RangingResetContinuation(McfRangingClient $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        Object result$iv = this.this$0.isUwbSupported(this);
        // The suspension marker passes through unchanged. A finished value is wrapped in Result,
        // which gives the caller the success-or-failure form.
        return result$iv == CoroutineSingletons.COROUTINE_SUSPENDED ? result$iv : new Result<>(result$iv);
    }
}
