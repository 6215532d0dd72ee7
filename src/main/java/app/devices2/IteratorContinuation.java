/*
 * Carries the iterator, current item and key of CurrentDeviceUseCase.invoke across suspensions,
 * and re-runs invoke with itself on each resumption.
 */
package app.devices2;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object item;
    public String key;

    public Object result;

    public int label;

    public final CurrentDeviceUseCase owner;

    public IteratorContinuation(final CurrentDeviceUseCase owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing in the sign bit tells invoke this is a resumption; the step to continue from
        // stays in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
