package sync;

import com.samsung.android.app.find.workers.sync.SyncObtaZoWorker;

/**
 * Continuation that resumes SyncObtaZoWorker.doWork, keeping its state and the result it was
 * resumed with.
 */
public final class SyncObtaZoWorkerContinuation extends lc.c_2 {
    public int state;
    public final SyncObtaZoWorker worker;
    public Object result;

    public SyncObtaZoWorkerContinuation(SyncObtaZoWorker worker, lc.c_2 continuation) {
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
