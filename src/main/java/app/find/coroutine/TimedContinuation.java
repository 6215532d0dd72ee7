/*
 * Suspension frame for SyncHolder.loadAfter. Resuming saves the result, sets the top bit of
 * labelBits and re-enters loadAfter with zero, null and this frame, so the resumed call takes its
 * progress from the frame.
 */
package app.find.coroutine;

import sync.SyncHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public int labelBits;
    public final SyncHolder owner;
    public Object result;

    public TimedContinuation(SyncHolder syncHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadAfter(0L, null, this);
    }
}
