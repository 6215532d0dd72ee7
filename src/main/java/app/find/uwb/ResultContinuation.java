/*
 * Suspension frame for MessagingClient.close. It records the resumed value and state and re-enters
 * close with itself.
 */
package app.find.uwb;

import lc.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MessagingClient this$0;

    public ResultContinuation(MessagingClient $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        // close's return value goes back unwrapped, unlike the Result-returning frames.
        return this.this$0.close(this);
    }
}
