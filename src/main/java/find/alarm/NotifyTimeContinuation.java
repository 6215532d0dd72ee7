/*
 * Resume state for NotifyTimeWorker.doWork, with a long time slot beside result and label;
 * invokeSuspend flags label and calls doWork again with this object.
 */
package find.alarm;

import com.samsung.android.app.find.core.data.alarm.NotifyTimeWorker;

/** Suspend state for the worker's doWork call. */
public final class NotifyTimeContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public long time;
    public final NotifyTimeWorker worker;

    public NotifyTimeContinuation(NotifyTimeWorker notifyTimeWorker, lc.c_2 continuation) {
        super(continuation);
        this.worker = notifyTimeWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
