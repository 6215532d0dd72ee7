/*
 * Resumes FetchFamilyUsersWorker.doWork: when invoked it records the value it was resumed with,
 * marks its state, and calls doWork again with itself.
 */
package sync;

import com.samsung.android.app.find.workers.sync.FetchFamilyUsersWorker;

public final class FetchFamilyUsersWorkerContinuation extends lc.c_2 {
    public int state;
    public final FetchFamilyUsersWorker worker;
    public Object result;

    public FetchFamilyUsersWorkerContinuation(FetchFamilyUsersWorker worker, lc.c_2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        // Passing this hands doWork the saved state and result in one object.
        return this.worker.doWork(this);
    }
}
