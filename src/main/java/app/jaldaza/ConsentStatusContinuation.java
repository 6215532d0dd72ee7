/*
 * Resumes a suspended performRequest call by storing the value it is resumed with and re-entering
 * that method with this object as its continuation.
 */
package app.jaldaza;

import fc.l_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsentStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final JaldaZaManager owner;

    public ConsentStatusContinuation(JaldaZaManager jaldaZaManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = jaldaZaManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike the other two continuations, this object goes in as the third argument; a
        // finished value is then wrapped in l_2.
        Object performRequest = this.owner.performRequest(null, null, this);
        return performRequest == CoroutineSingletons.COROUTINE_SUSPENDED ? performRequest : new l_2<>(performRequest);
    }
}
