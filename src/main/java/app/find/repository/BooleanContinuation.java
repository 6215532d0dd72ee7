/*
 * Suspended state for DetailRepositoryImpl.setLostModeEnabled, with enabled kept across the
 * suspension. Resuming stores the value in input and calls the method again with this frame,
 * returning its result unchanged.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BooleanContinuation extends ContinuationImpl {
    public boolean enabled;
    public Object input;
    public int stateFlags;
    public final DetailRepositoryImpl parent;

    public BooleanContinuation(DetailRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        stateFlags |= Integer.MIN_VALUE;
        return parent.setLostModeEnabled(null, null, this);
    }
}
