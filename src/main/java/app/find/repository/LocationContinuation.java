/*
 * Suspended state for LocationRepository.getAddressName. Resuming saves the incoming value in
 * input and calls getAddressName again with this frame, passing its result straight back.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
    public Object input;
    public int stateFlags;
    public final LocationRepository parent;

    public LocationContinuation(LocationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.input = o;
        this.stateFlags |= Integer.MIN_VALUE;
        return parent.getAddressName(null, null, this);
    }
}
