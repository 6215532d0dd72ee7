/*
 * Suspended state for DetailRepositoryImpl.syncOwnedDevices, with an iterator held across
 * suspension. Resuming stores the value in input and calls syncOwnedDevices with this frame,
 * returning its result.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object input;
    public final DetailRepositoryImpl parent;
    public int stateFlags;

    public IteratorContinuation(DetailRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        stateFlags |= Integer.MIN_VALUE;
        return parent.syncOwnedDevices(this);
    }
}
