package app.find.lba;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for {@link LeftBehindAlertMainViewModel#toggleSafePlace}; a finished result is
 * wrapped.
 */
public final class LeftBehindFetchContinuation extends ContinuationImpl {
    public final LeftBehindAlertMainViewModel owner;
    public int label;
    public Object value;

    public LeftBehindFetchContinuation(LeftBehindAlertMainViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.toggleSafePlace(null, false, this);
        // A suspension marker goes back unwrapped; any finished value is put in a Result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result(result);
    }
}
