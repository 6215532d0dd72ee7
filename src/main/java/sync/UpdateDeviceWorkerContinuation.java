/*
 * Holds the paused state of UpdateDeviceWorker.doWork; on resume it saves the incoming value and
 * calls doWork again.
 */
package sync;

import com.samsung.android.app.find.workers.sync.UpdateDeviceWorker;

public final class UpdateDeviceWorkerContinuation extends lc.c_2 {
    public int state;
    public final UpdateDeviceWorker worker;
    public Object result;

    /**
     * The caller's continuation goes to the superclass constructor, and the worker is kept for
     * re-entry.
     */
    public UpdateDeviceWorkerContinuation(UpdateDeviceWorker worker, lc.c_2 continuation) {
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
