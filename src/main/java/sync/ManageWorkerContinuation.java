/*
 * Continues ManageWorker.doWork after a suspension: invokeSuspend keeps the resumed value in
 * result and calls doWork again with this object.
 */
package sync;

import com.samsung.android.app.find.workers.sync.ManageWorker;

public final class ManageWorkerContinuation extends lc.c_2 {
    /**
     * Its top bit is set on every resume, and the remaining bits are left as they were.
     */
    public int state;
    public final ManageWorker worker;
    public Object result;

    public ManageWorkerContinuation(ManageWorker worker, lc.c_2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
