/*
 * Keeps the state of DecryptLocationsUseCase.decryptLocations while it is suspended partway
 * through a loop. An iterator over items, a key, a request and several untyped slots hold its
 * locals, and result takes each resumed value.
 */
package app.location2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class RetryContinuation extends ContinuationImpl {
    public Iterator iterator;
    public List items;
    public String key;
    public Object request;
    public Object result;
    public Object result2;
    public Object value;
    public int label;
    public final DecryptLocationsUseCase this$0;

    public RetryContinuation(DecryptLocationsUseCase decryptLocationsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = decryptLocationsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object decryptLocations = this.this$0.decryptLocations((Object) null, (List) null, (List) null, (String) null, this);
        // When decryptLocations suspends again its marker is returned as it is; otherwise the
        // completed result is returned in a new fc.l_2.
        if (decryptLocations == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return decryptLocations;
        }
        return new fc.l_2<>(decryptLocations);
    }
}
