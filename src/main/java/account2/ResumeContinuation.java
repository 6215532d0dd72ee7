/*
 * Suspension frame for GetAccountId.loadAccountId. It keeps the value the function was resumed
 * with and its state label, and on resumption hands itself back to loadAccountId so the call
 * continues from this frame.
 */
package account2;

import lc.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GetAccountId this$0;

    public ResumeContinuation(GetAccountId $receiver, ContinuationImpl $completion) {
        super($completion);
        this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks this call as a resumption of the suspended function
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadAccountId(this);
    }
}
