/*
 * Suspended-call state for ItemListLoader.load. On resume it saves the incoming result, sets the
 * sign bit of label and calls load again with false and this object as the continuation.
 */
package app.tagsettings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoolContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemListLoader owner;

    public BoolContinuation(ItemListLoader itemListLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemListLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(false, this);
    }
}
