/*
 * Resume state for CancelExpiredRequestWorker.doWork: invokeSuspend records the resumed value,
 * sets the sign bit of label and calls doWork again with this object.
 */
package find.alarm;

import com.samsung.android.app.find.core.data.alarm.CancelExpiredRequestWorker;

/** Suspend state for the worker's doWork call. */
public final class CancelExpiredRequestContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final CancelExpiredRequestWorker worker;

    public CancelExpiredRequestContinuation(CancelExpiredRequestWorker cancelExpiredRequestWorker, lc.c_2 continuation) {
        super(continuation);
        this.worker = cancelExpiredRequestWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
