/*
 * Carries the paused state of FetchItemsWorker.doWork and re-enters that method when resumed,
 * keeping the resumed value in result.
 */
package sync;

import com.samsung.android.app.find.workers.sync.FetchItemsWorker;

public final class FetchItemsWorkerContinuation extends lc.c_2 {
    public int state;
    /**
     * The worker whose doWork is called again on every resume.
     */
    public final FetchItemsWorker worker;
    public Object result;

    public FetchItemsWorkerContinuation(FetchItemsWorker worker, lc.c_2 continuation) {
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
