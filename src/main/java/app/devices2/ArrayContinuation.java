/*
 * Saves the locals of DeviceSyncFlow.runSync across suspensions and re-enters runSync with this
 * same object each time the coroutine resumes.
 */
package app.devices2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrayContinuation extends ContinuationImpl {
    public String key;
    public Object[] args;
    public Object[] values;
    public int index;

    public Object result;

    public int label;

    public final DeviceSyncFlow owner;

    public ArrayContinuation(final DeviceSyncFlow owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, following the Kotlin coroutine convention; the
        // lower bits keep the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSync(null, this);
    }
}
