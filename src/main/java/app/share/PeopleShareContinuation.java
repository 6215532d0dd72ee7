/*
 * Suspension frame for ShareNotificationMapper.buildPeopleShareNotification. The peopleShare and
 * shareKey fields carry the call's values across the suspension, and on resumption the frame
 * re-enters the builder.
 */
package app.share;

import com.samsung.android.app.find.core.model.share.PeopleShareModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PeopleShareContinuation extends ContinuationImpl {
    public PeopleShareModel peopleShare;
    public String shareKey;
    public Object result;
    public int state;
    public final ShareNotificationMapper this$0;

    public PeopleShareContinuation(ShareNotificationMapper $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        // The first argument is null because its value is held in this frame's fields.
        return this.this$0.buildPeopleShareNotification(null, this);
    }
}
