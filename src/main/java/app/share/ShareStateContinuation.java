/*
 * Suspension frame for ShareNotificationMapper.combineShareSources. It holds two h_2 values across
 * the suspension and re-enters combineShareSources with itself when resumed.
 */
package app.share;

import Rd.h_2;
import lc.ContinuationImpl;

public final class ShareStateContinuation extends ContinuationImpl {
    public h_2 firstSource;
    public h_2 secondSource;
    public Object result;
    public int state;
    public final ShareNotificationMapper this$0;

    public ShareStateContinuation(ShareNotificationMapper $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.combineShareSources(this);
    }
}
