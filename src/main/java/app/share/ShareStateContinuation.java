package app.share;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries both share sources across suspension points of combineShareSources, which re-enters with
 * this frame on resume.
 */
public final class ShareStateContinuation extends ContinuationImpl {
    public Flow firstSource;
    public Flow secondSource;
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
        // Setting the sign bit tells combineShareSources this frame is a resumption, not a fresh
        // call.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.combineShareSources(this);
    }
}
