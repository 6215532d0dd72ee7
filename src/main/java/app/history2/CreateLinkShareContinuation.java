/*
 * Resumable state for the owner's createLinkShare call. On resumption it saves the value and flags
 * label as resuming, then calls createLinkShare again with a null first argument, 0L and itself as
 * continuation.
 */
package app.history2;

import app.find.sharing.FindDataRequest;
import coroutines.Continuation;

public final class CreateLinkShareContinuation extends Continuation {
    public int label;
    public Object result;
    public final FindDataRequest owner;

    public CreateLinkShareContinuation(FindDataRequest owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createLinkShare(null, 0L, this);
    }
}
