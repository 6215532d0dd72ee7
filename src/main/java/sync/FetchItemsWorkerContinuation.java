package sync;

import com.samsung.android.app.find.workers.sync.FetchItemsWorker;

/**
 * Continuation that resumes FetchItemsWorker.doWork, keeping its state and the result it was
 * resumed with.
 */
public final class FetchItemsWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int state;
    public final FetchItemsWorker worker;
    public Object result;

    public FetchItemsWorkerContinuation(FetchItemsWorker worker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
