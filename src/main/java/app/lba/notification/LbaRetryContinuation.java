/*
 * Resume state for LbaNotificationWorker.fetchCurrentLocation. invokeSuspend stores the result,
 * sets the top bit of label and calls fetchCurrentLocation again with 0L for the long argument and
 * this object last.
 */
package app.lba.notification;

import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker;

import coroutines.ContinuationImpl;

public final class LbaRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LbaNotificationWorker worker;

    public LbaRetryContinuation(LbaNotificationWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LbaNotificationWorker.fetchCurrentLocation(this.worker, 0L, this);
    }
}
