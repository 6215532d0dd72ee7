/*
 * Suspension frame for SyncHolder.load. Resuming saves the result, sets the top bit of labelBits
 * to mark a resume, and re-enters load with this frame.
 */
package app.find.coroutine;

import sync.SyncHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceContinuation extends ContinuationImpl {
    public int labelBits;
    public final SyncHolder owner;
    public Object result;

    public ResourceContinuation(SyncHolder syncHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
