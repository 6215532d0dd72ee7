/*
 * Suspended state for LeftBehindAlertRepositoryImpl.syncLbaInfo. It holds an LbaRepository, two
 * lists and a second repository reference across suspension, and any completed result is wrapped
 * in fc.l_2.
 */
package app.find.repository;

import app.find.network.LbaRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class ListResultContinuation extends ContinuationImpl {
    public LbaRepository filter;
    public Object input;
    public List items;
    public LeftBehindAlertRepositoryImpl source;
    public int stateFlags;
    public List list;
    public final LeftBehindAlertRepositoryImpl parent;

    public ListResultContinuation(LeftBehindAlertRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        stateFlags |= Integer.MIN_VALUE;
        // The call returns either the suspended marker or a finished value, and the check below
        // separates the two.
        o = parent.syncLbaInfo(null, null, this);
        // Returning the marker unwrapped keeps the suspension visible to the caller.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return new fc.l_2<>(o);
    }
}
