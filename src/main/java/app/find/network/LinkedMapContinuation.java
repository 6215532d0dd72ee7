package app.find.network;

import java.util.LinkedHashMap;

/**
 * Continuation frame for fetchOptInStates; headers holds state kept across the suspension point.
 */
public final class LinkedMapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LinkedHashMap headers;
    public final FindPrivacyRepository owner;
    public int state;
    public Object result;
    public LinkedMapContinuation(FindPrivacyRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resumed, so the callee reuses it instead of
        // creating a new one.
        state |= Integer.MIN_VALUE;
        result = owner.fetchOptInStates(this);
        // A suspended marker passes through unchanged; any finished value is wrapped before it is
        // returned.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : new kotlin.Result<>(result);
    }
}
