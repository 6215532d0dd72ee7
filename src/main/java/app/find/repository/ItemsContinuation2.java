package app.find.repository;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of clearWeltaTro; here the resume value goes into second.
 */
public final class ItemsContinuation2 extends ContinuationImpl {
    public Object items;
    public Object first;
    public Object second;
    public final WeltaTroRepositoryImpl parent;
    public int stateFlags;

    public ItemsContinuation2(WeltaTroRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        second = o;
        // The sign bit makes clearWeltaTro reuse this frame; the null arguments are
        // placeholders.
        stateFlags |= Integer.MIN_VALUE;
        o = parent.clearWeltaTro(null, this, null);
        // The suspended marker goes up unwrapped; only a completed result is boxed in fc.l_2.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return new fc.l_2<>(o);
    }
}
