/*
 * Combines three Boolean inputs into one Boolean as a four-argument suspend lambda, with the
 * caller's continuation as the fourth argument. Each call builds a fresh instance, fills its three
 * flags and computes the result at once without suspending.
 */
package app.find.coroutine3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class CombineContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean first;
    public boolean second;
    public boolean third;

    public CombineContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object continuation) {
        // A new instance per call keeps concurrent invocations from sharing flags; 4 is the arity
        // handed to SuspendLambda.
        CombineContinuation combineContinuation = new CombineContinuation(4, (Continuation) continuation);
        // Unboxing these casts throws if an input is null or not a Boolean.
        combineContinuation.first = (Boolean) first;
        combineContinuation.second = (Boolean) second;
        combineContinuation.third = (Boolean) third;
        return combineContinuation.invokeSuspend(Unit.INSTANCE);
    }

    // True only when all three flags are set.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke passes Unit, so this check passes on that path; for example true, true, false
        // yields false.
        ResultKt.throwOnFailure(obj);
        boolean first = this.first;
        boolean second = this.second;
        boolean third = this.third;
        return Boolean.valueOf(first && second && third);
    }
}
