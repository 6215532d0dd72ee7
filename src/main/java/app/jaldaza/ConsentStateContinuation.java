/*
 * Resumes a suspended getConsentState call by storing the value it is resumed with and re-entering
 * that method with this object as its continuation.
 */
package app.jaldaza;

import fc.l_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final JaldaZaManager owner;

    public ConsentStateContinuation(JaldaZaManager jaldaZaManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = jaldaZaManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // getConsentState receives this same object, so it can read the sign bit set here together
        // with result.
        this.label |= Integer.MIN_VALUE;
        Object consentState = this.owner.getConsentState(null, this, null);
        return consentState == CoroutineSingletons.COROUTINE_SUSPENDED ? consentState : new l_2<>(consentState);
    }
}
