package sync;

import com.samsung.android.app.find.workers.sync.GeofenceWorker;

/**
 * Continuation that resumes GeofenceWorker.doWork, keeping its state and the result it was resumed
 * with.
 */
public final class GeofenceWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int state;
    public final GeofenceWorker worker;
    public Object result;

    public GeofenceWorkerContinuation(GeofenceWorker worker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
