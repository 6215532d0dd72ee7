/*
 * Resumable state for the owner's updateLostMode call. Resuming saves the delivered value and
 * flags label, then re-enters updateLostMode with two null arguments and itself as continuation.
 */
package app.history2;

import app.find.sharing.FindDataRequest;
import coroutines.Continuation;

public final class UpdateLostModeContinuation extends Continuation {
    public int label;
    public Object result;
    public final FindDataRequest owner;

    public UpdateLostModeContinuation(FindDataRequest owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateLostMode(null, null, this);
    }
}
