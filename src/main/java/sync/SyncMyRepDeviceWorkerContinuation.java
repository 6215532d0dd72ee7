package sync;

import com.samsung.android.app.find.workers.sync.SyncMyRepDeviceWorker;

/**
 * Continuation that resumes SyncMyRepDeviceWorker.doWork, keeping its state and the result it was
 * resumed with.
 */
public final class SyncMyRepDeviceWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int state;
    public final SyncMyRepDeviceWorker worker;
    public Object result;

    public SyncMyRepDeviceWorkerContinuation(SyncMyRepDeviceWorker worker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
