/*
 * Carries a suspended ConsentState.updateItems call: first, second and iterator hold values across
 * suspensions, and invokeSuspend records the resumed result and re-enters updateItems.
 */
package app.devices;

import java.util.Iterator;

import coroutines.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Iterator iterator;
    public Object result;
    public final ConsentState owner;
    public int state;

    public ItemsContinuation(ConsentState owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit as a resume flag and keeps the lower bits of state.
        this.state |= Integer.MIN_VALUE;
        ConsentState owner = this.owner;
        return owner.updateItems(null, null, this);
    }
}
