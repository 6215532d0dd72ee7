/*
 * Holds the resume state of setItemLbaOnOff: on resume it stores the value and calls the method
 * again with false and itself, returning its result unwrapped.
 */
package app.find.lba;

import continuations.BaseContinuation;

/**
 * Continuation state for {@link LeftBehindAlertMainViewModel#setItemLbaOnOff}.
 */
public final class LeftBehindRefreshContinuation extends BaseContinuation {
    public final LeftBehindAlertMainViewModel owner;
    /**
     * Not assigned in this class, so it stays false until other code sets it.
     */
    public boolean enabled;
    public Object value;
    public int label;

    public LeftBehindRefreshContinuation(LeftBehindAlertMainViewModel owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets label's sign bit while keeping its lower bits, e.g. 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setItemLbaOnOff(false, this);
    }
}
