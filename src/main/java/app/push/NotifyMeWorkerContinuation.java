/*
 * Continuation for NotifyMeWorker.doWork: each resume stores the result, sets the top bit of label
 * and calls doWork again with this same object.
 */
package app.push;

import com.samsung.android.app.find.push.NotifyMeWorker;

import internal.ContinuationImpl;

public final class NotifyMeWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotifyMeWorker worker;

    public NotifyMeWorkerContinuation(NotifyMeWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.worker.doWork(this);
    }
}
