/*
 * Resume state for LbaNotificationWorker.isLbaEnabled, with a public name slot. invokeSuspend
 * keeps the result, marks label with its top bit and calls isLbaEnabled again with this object.
 */
package app.lba.notification;

import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker;

import coroutines.ContinuationImpl;

public final class LbaNameContinuation extends ContinuationImpl {
    public String name;
    public Object result;
    public int label;
    public final LbaNotificationWorker worker;

    public LbaNameContinuation(LbaNotificationWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LbaNotificationWorker.isLbaEnabled(this.worker, null, this);
    }
}
