/*
 * Holds the resume state of toggleSafePlace: on resume it stores the value, flags the label and
 * calls toggleSafePlace again with itself as the continuation.
 */
package app.find.lba;

import core.ResultWrapper;

import intrinsics.CoroutineSingletons;

import continuations.BaseContinuation;

/**
 * Continuation state for {@link LeftBehindAlertMainViewModel#toggleSafePlace}; a finished result is
 * wrapped.
 */
public final class LeftBehindFetchContinuation extends BaseContinuation {
    public final LeftBehindAlertMainViewModel owner;
    public int label;
    public Object value;

    public LeftBehindFetchContinuation(LeftBehindAlertMainViewModel owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets label's sign bit while keeping its lower bits, e.g. a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.toggleSafePlace(null, false, this);
        // Passes the suspend marker through unchanged; any other result, null included, is wrapped
        // in a ResultWrapper.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new ResultWrapper(result);
    }
}
