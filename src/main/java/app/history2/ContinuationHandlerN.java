/*
 * Holds the resumable state of the owner's resolveAddress call. invokeSuspend stores the value and
 * sets label's sign bit, then re-enters resolveAddress with itself as continuation and returns
 * that result unboxed.
 */
package app.history2;

import app.location.MultiTypeHandler;
import coroutines.Continuation;

public final class ContinuationHandlerN extends Continuation {
    public int label;
    public Object result;
    public final MultiTypeHandler owner;

    public ContinuationHandlerN(MultiTypeHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveAddress(null, null, this);
    }
}
