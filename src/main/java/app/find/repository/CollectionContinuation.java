/*
 * Resume frame for WeltaTroRepositoryImpl.checkWeltaTroRequestStatus. invokeSuspend records the
 * resumed value in input, then calls back into that method and returns whatever it returns,
 * including the suspended marker.
 */
package app.find.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

/**
 * Saved state of checkWeltaTroRequestStatus; the iterator and two collections keep loop
 * progress across suspensions.
 */
public final class CollectionContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object input;
    public final WeltaTroRepositoryImpl parent;
    public int stateFlags;
    public Collection collection;
    public Collection collection2;

    public CollectionContinuation(WeltaTroRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        // Setting the sign bit on every resume follows the Kotlin convention for flagging a frame
        // that is already in progress.
        stateFlags |= Integer.MIN_VALUE;
        return parent.checkWeltaTroRequestStatus(this);
    }
}
