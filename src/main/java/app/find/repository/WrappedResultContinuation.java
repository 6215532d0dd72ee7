/*
 * Suspended state for SAGroupRepository.fetchFamilyUsers, keeping an iterator, two Serializable
 * values and two objects across suspension. Resuming re-enters fetchFamilyUsers with this frame
 * and wraps a completed result in fc.l_2.
 */
package app.find.repository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;
import java.util.Iterator;

public final class WrappedResultContinuation extends ContinuationImpl {
    public int stateFlags;
    public Iterator iterator;
    public Object input;
    public Object first;
    public Serializable token;
    public Object value;
    public Serializable key;
    public final SAGroupRepository parent;

    public WrappedResultContinuation(SAGroupRepository repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        stateFlags |= Integer.MIN_VALUE;
        o = parent.fetchFamilyUsers(null, null, this);
        // Returning the suspended marker unwrapped keeps the suspension visible to the caller.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return new fc.l_2<>(o);
    }
}
