/*
 * Suspended state for D2dRepositoryImpl.setFindingOption, which keeps a name, an index, a flag and
 * a spare value between steps. Resuming re-enters the method with this frame and wraps a completed
 * result in fc.l_2.
 */
package app.find.repository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringResultContinuation extends ContinuationImpl {
    public Object value;
    public Object input;
    public String name;
    public final D2dRepositoryImpl parent;
    public int index;
    public boolean flag;
    public int stateFlags;

    public StringResultContinuation(D2dRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        input = o;
        stateFlags |= Integer.MIN_VALUE;
        // Primitive parameters get 0 and false because they cannot be null; the method is handed
        // this frame.
        o = parent.setFindingOption(null, null, 0, false, null, this);
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return new fc.l_2<>(o);
    }
}
