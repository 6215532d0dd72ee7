/*
 * Resume state for LbaNotificationWorker.isLbaNotificationNeeded. invokeSuspend stores the result,
 * sets the top bit of label and calls isLbaNotificationNeeded again with nulls and this object.
 */
package app.lba.notification;

import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker;

import coroutines.ContinuationImpl;

public final class LbaWorkContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LbaNotificationWorker worker;

    public LbaWorkContinuation(LbaNotificationWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LbaNotificationWorker.isLbaNotificationNeeded(this.worker, null, null, this);
    }
}
