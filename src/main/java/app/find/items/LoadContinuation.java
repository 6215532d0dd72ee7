/*
 * Resumes ItemLocationStore.getBatteryLevel after a suspension. It sets label's sign bit so the
 * call is treated as a resumption, and re-enters with a null argument.
 */
package app.find.items;

import java.io.Serializable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ItemLocationStore owner;

    public LoadContinuation(ItemLocationStore itemLocationStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemLocationStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        Serializable batteryLevel = this.owner.getBatteryLevel(null, this);
        // COROUTINE_SUSPENDED is passed straight up so the caller suspends again. Any other value
        // is a finished result and is wrapped in fc.l_2.
        if (batteryLevel == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return batteryLevel;
        }

        return new fc.l_2<>(batteryLevel);
    }
}
