/*
 * Resume state for LbaNotificationWorker.saveRecommendedSafePlaceLocation. invokeSuspend stores
 * the result and re-enters that static method, passing this object as the last argument and nulls
 * elsewhere.
 */
package app.lba.notification;

import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker;

import coroutines.ContinuationImpl;

public final class LbaCleanupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LbaNotificationWorker worker;

    public LbaCleanupContinuation(LbaNotificationWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit and keeps the lower bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return LbaNotificationWorker.saveRecommendedSafePlaceLocation(this.worker, null, null, null, this);
    }
}
