/*
 * Suspended state for ObtaZoRepositoryImpl.observeFamilyShares with no extra saved values.
 * Resuming records the input, sets the resuming sign bit and calls the method again with this
 * frame.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetContinuation extends ContinuationImpl {
    public Object input;
    public final ObtaZoRepositoryImpl parent;
    public int stateFlags;

    public GetContinuation(ObtaZoRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.input = o;
        this.stateFlags |= Integer.MIN_VALUE;
        return parent.observeFamilyShares(this);
    }
}
