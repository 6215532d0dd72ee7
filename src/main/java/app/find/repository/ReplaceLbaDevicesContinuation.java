package app.find.repository;

/**
 * Holds the state of replaceLbaDevices between suspensions, so the call can resume where it
 * stopped.
 */
public final class ReplaceLbaDevicesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final LeftBehindAlertRepositoryImpl this$0;

    public ReplaceLbaDevicesContinuation(LeftBehindAlertRepositoryImpl leftBehindAlertRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = leftBehindAlertRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder for a resumed call.
        return this.this$0.replaceLbaDevices(null, this);
    }
}
