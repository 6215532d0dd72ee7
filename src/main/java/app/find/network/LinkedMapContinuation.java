/*
 * Resume state for a suspended FindPrivacyRepository.fetchOptInStates call: on resume it stores
 * the value, sets the sign bit of state, and re-enters fetchOptInStates with itself as the only
 * argument.
 */
package app.find.network;

import java.util.LinkedHashMap;

public final class LinkedMapContinuation extends lc.c_2 {
    public LinkedHashMap headers;
    public final FindPrivacyRepository owner;
    public int state;
    public Object result;
    public LinkedMapContinuation(FindPrivacyRepository owner, lc.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        result = owner.fetchOptInStates(this);
        // The suspension marker passes through; anything else is wrapped in fc.l_2.
        return result == kc.a.COROUTINE_SUSPENDED ? result : new fc.l_2<>(result);
    }
}
