/*
 * Resume state for the worker's instance method getEnabledSafePlaces, with public deviceModel and
 * changedData slots. invokeSuspend stores the result, sets the top bit of label and calls
 * getEnabledSafePlaces on the same worker, passing null and this object.
 */
package app.lba.notification;

import com.samsung.android.app.find.core.model.device.LbaDeviceModel;
import com.samsung.android.app.find.domain.model.LbaConnectionChangedData;
import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker;

import coroutines.ContinuationImpl;

public final class LbaDeviceContinuation extends ContinuationImpl {
    public LbaDeviceModel deviceModel;
    public LbaConnectionChangedData changedData;
    public Object result;
    public int label;
    public final LbaNotificationWorker worker;

    public LbaDeviceContinuation(LbaNotificationWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the low bits, so label 2 turns into -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.worker.getEnabledSafePlaces(null, this);
    }
}
