/*
 * Suspension frame for the static McfRangingClient.initWithTimeout. On resumption it re-enters
 * that function with the stored client and itself.
 */
package app.find.uwb;

import fc.Result;
import kc.CoroutineSingletons;
import lc.ContinuationImpl;

public final class RangingStartContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final McfRangingClient this$0;

    public RangingStartContinuation(McfRangingClient $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        // Both null arguments are passed because this frame holds no fields for the call's
        // original inputs. The suspension marker is returned as is, and any other result is
        // wrapped in Result.
        Object result$iv = McfRangingClient.initWithTimeout(this.this$0, null, null, this);
        return result$iv == CoroutineSingletons.COROUTINE_SUSPENDED ? result$iv : new Result<>(result$iv);
    }
}
