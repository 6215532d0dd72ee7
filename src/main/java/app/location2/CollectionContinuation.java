/*
 * Holds the state of FetchLastKnownLocationUseCase.fetchLastKnownLocations across suspensions. A
 * count, an index, a timestamp, an item collection and untyped slots keep its locals, resumeState
 * records where to continue, and result2 takes each resumed value.
 */
package app.location2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CollectionContinuation extends ContinuationImpl {
    public int count;
    public Object first;
    public Object fourth;
    public int index;
    public Collection items;
    public Object result;
    public Object result2;
    public Object second;
    public Object third;
    public long timestamp;
    public final FetchLastKnownLocationUseCase this$0;
    public int resumeState;

    public CollectionContinuation(FetchLastKnownLocationUseCase fetchLastKnownLocationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fetchLastKnownLocationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // The sign bit flags this call as a resume of the state stored in this object, not a fresh
        // call with the null arguments passed below.
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.fetchLastKnownLocations((List) null, (Map) null, (List) null, (String) null, this);
    }
}
