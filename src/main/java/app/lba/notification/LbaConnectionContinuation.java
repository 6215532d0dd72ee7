/*
 * Resume state for LbaNotificationWorker.checkSafePlace, with public device and changedData slots
 * beside result and label. invokeSuspend saves the result, marks label and calls checkSafePlace
 * again with this object.
 */
package app.lba.notification;

import com.samsung.android.app.find.domain.model.LbaConnectionChangedData;
import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker;

import coroutines.ContinuationImpl;

import geo.model.Geolocation;

public final class LbaConnectionContinuation extends ContinuationImpl {
    public Geolocation device;
    public LbaConnectionChangedData changedData;
    public Object result;
    public int label;
    public final LbaNotificationWorker worker;

    public LbaConnectionContinuation(LbaNotificationWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with Integer.MIN_VALUE sets the sign bit and leaves the rest, so label 3 becomes
        // -2147483645.
        this.label |= Integer.MIN_VALUE;
        return LbaNotificationWorker.checkSafePlace(this.worker, null, null, this);
    }
}
