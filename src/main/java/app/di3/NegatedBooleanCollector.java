/*
 * A two-argument suspend lambda that takes a Boolean and returns its negation without suspending.
 * invoke builds a fresh copy through create, which stores the Boolean in flag, then runs
 * invokeSuspend on that copy.
 */
package app.di3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NegatedBooleanCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public boolean flag;

    public NegatedBooleanCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NegatedBooleanCollector negatedBooleanCollector = new NegatedBooleanCollector(2, continuation);
        negatedBooleanCollector.flag = ((Boolean) obj).booleanValue();
        return negatedBooleanCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((NegatedBooleanCollector) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda is started with a failed result, that failure is rethrown instead of a
        // value being returned.
        kotlin.ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(!this.flag);
    }
}
