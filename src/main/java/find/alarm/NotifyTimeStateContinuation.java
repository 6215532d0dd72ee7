/*
 * Resume state for NotifyTimeWorker.hasRecentHistory; besides the owning worker it has a second
 * notifyWorker slot and a long time slot, neither assigned in this class.
 */
package find.alarm;

import com.samsung.android.app.find.core.data.alarm.NotifyTimeWorker;

/** Suspend state for the worker's hasRecentHistory call. */
public final class NotifyTimeStateContinuation extends lc.c_2 {
    public int label;
    public NotifyTimeWorker notifyWorker;
    public Object result;
    public long time;
    public final NotifyTimeWorker worker;

    public NotifyTimeStateContinuation(NotifyTimeWorker notifyTimeWorker, lc.c_2 continuation) {
        super(continuation);
        this.worker = notifyTimeWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here marks the call below as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.worker.hasRecentHistory(this);
    }
}
