/*
 * Resume state for LbaNotificationWorker.isNeedCurrentLocation, with changedData as an extra
 * public slot. invokeSuspend stores the result, sets the top bit of label and calls
 * isNeedCurrentLocation again with this continuation.
 */
package app.lba.notification;

import com.samsung.android.app.find.domain.model.LbaConnectionChangedData;
import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker;

import coroutines.ContinuationImpl;

public final class LbaDataContinuation extends ContinuationImpl {
    public LbaConnectionChangedData changedData;
    public Object result;
    public int label;
    public final LbaNotificationWorker worker;

    public LbaDataContinuation(LbaNotificationWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes -2147483648 here, and the lower bits are not cleared by this line.
        this.label |= Integer.MIN_VALUE;
        return LbaNotificationWorker.isNeedCurrentLocation(this.worker, null, this);
    }
}
