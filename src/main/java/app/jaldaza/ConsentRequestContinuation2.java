/*
 * Resumes a suspended sendConsentCancel call: the value it is resumed with is kept in result, and
 * that method is re-entered with this object as its continuation.
 */
package app.jaldaza;

import fc.l_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentRequestContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final JaldaZaManager owner;

    public ConsentRequestContinuation2(JaldaZaManager jaldaZaManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = jaldaZaManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object sendConsentCancel = this.owner.sendConsentCancel(null, this, null);
        // The suspension marker passes through unchanged; any other value is wrapped in l_2.
        return sendConsentCancel == CoroutineSingletons.COROUTINE_SUSPENDED ? sendConsentCancel : new l_2<>(sendConsentCancel);
    }
}
