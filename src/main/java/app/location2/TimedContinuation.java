/*
 * Resumes MultiTypeHandler.getAddressesFromKeyword2 after it suspends, keeping only the resume
 * point and the delivered value.
 */
package app.location2;

import app.location.MultiTypeHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiTypeHandler this$0;

    public TimedContinuation(MultiTypeHandler multiTypeHandler, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = multiTypeHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object addressesFromKeyword2 = this.this$0.getAddressesFromKeyword2((String) null, 0, this);
        // A suspension marker is returned unchanged so the caller suspends as well; any other
        // value from the resumed call is returned inside a new fc.l_2.
        if (addressesFromKeyword2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return addressesFromKeyword2;
        }
        return new fc.l_2<>(addressesFromKeyword2);
    }
}
