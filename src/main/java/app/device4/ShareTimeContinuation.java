package app.device4;

import coroutines.Continuation;

/**
 * Holds the state for one suspended run of syncCurrentDevice; savedInt and label carry the state
 * across resumes.
 */
public final class ShareTimeContinuation extends Continuation {
    public int savedInt;
    public Object result;
    public int label;
    public final DeviceSyncChecker delegate;

    public ShareTimeContinuation(DeviceSyncChecker deviceSyncChecker, Continuation continuation) {
        super(continuation);
        this.delegate = deviceSyncChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call, so syncCurrentDevice reuses this object and does not
        // make a new one.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.syncCurrentDevice(this);
    }
}
