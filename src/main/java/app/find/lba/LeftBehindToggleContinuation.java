/*
 * Holds the resume state of toggleLba: on resume it stores the value and calls toggleLba again
 * with false and itself, returning its result unwrapped.
 */
package app.find.lba;

import continuations.BaseContinuation;

/**
 * Continuation state for {@link LeftBehindAlertMainViewModel#toggleLba}.
 */
public final class LeftBehindToggleContinuation extends BaseContinuation {
    public final LeftBehindAlertMainViewModel owner;
    /**
     * Not assigned in this class, so it stays false until other code sets it.
     */
    public boolean enabled;
    public Object value;
    public int label;

    public LeftBehindToggleContinuation(LeftBehindAlertMainViewModel owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets label's sign bit while keeping its lower bits, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.toggleLba(false, this);
    }
}
