package sync;

import com.samsung.android.app.find.workers.sync.RegisterPushTokenWorker;

/**
 * Continuation that resumes RegisterPushTokenWorker.doWork, keeping its state and the result it
 * was resumed with.
 */
public final class RegisterPushTokenWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int state;
    public final RegisterPushTokenWorker worker;
    public Object result;

    public RegisterPushTokenWorkerContinuation(RegisterPushTokenWorker worker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
