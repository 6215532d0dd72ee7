/*
 * Holds suspension state for DeviceSyncChecker.syncCurrentDevice. invokeSuspend stores the resumed
 * result, sets the sign bit of label while keeping its low bits, and re-enters that method with
 * this object.
 */
package app.device4;


public final class ShareTimeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;
    public final DeviceSyncChecker delegate;

    public ShareTimeContinuation(DeviceSyncChecker deviceSyncChecker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.delegate = deviceSyncChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.syncCurrentDevice(this);
    }
}
