/*
 * Suspended state for ObtaZoRepositoryImpl.fetchFamilyShares, where first and second keep two
 * values alive across suspension. Resuming stores the value in input and re-enters the method with
 * this frame.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenericContinuation extends ContinuationImpl {
    public Object first;
    public Object second;
    public Object input;
    public final ObtaZoRepositoryImpl parent;
    public int stateFlags;

    public GenericContinuation(ObtaZoRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.input = o;
        this.stateFlags |= Integer.MIN_VALUE;
        return parent.fetchFamilyShares(null, null, this);
    }
}
