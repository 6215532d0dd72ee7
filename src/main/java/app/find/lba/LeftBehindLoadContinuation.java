/*
 * Holds the resume state of setLeftBehindAlertOnOff: on resume it stores the value and calls the
 * method again with false and itself, returning its result unwrapped.
 */
package app.find.lba;

import continuations.BaseContinuation;

/**
 * Continuation state for {@link LeftBehindAlertMainViewModel#setLeftBehindAlertOnOff}.
 */
public final class LeftBehindLoadContinuation extends BaseContinuation {
    public final LeftBehindAlertMainViewModel owner;
    public int label;
    public Object value;

    public LeftBehindLoadContinuation(LeftBehindAlertMainViewModel owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets label's sign bit while keeping its lower bits, e.g. 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setLeftBehindAlertOnOff(false, this);
    }
}
