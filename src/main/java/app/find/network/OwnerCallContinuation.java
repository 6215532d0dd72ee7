/*
 * Resume state for a suspended FindPrivacyRepository.checkResultPassed call: on resume it stores
 * the value, sets the sign bit of state, and re-enters checkResultPassed.
 */
package app.find.network;

public final class OwnerCallContinuation extends lc.c_2 {
    public final FindPrivacyRepository owner;
    public int state;
    public Object result;
    public OwnerCallContinuation(FindPrivacyRepository owner, lc.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        result = owner.checkResultPassed(null, this);
        // The suspension marker passes through; anything else is wrapped in fc.l_2.
        return result == kc.a.COROUTINE_SUSPENDED ? result : new fc.l_2<>(result);
    }
}
