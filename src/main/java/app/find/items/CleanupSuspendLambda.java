package app.find.items;

import app.obnerel.Obnerel;

/**
 * Three suspend bodies selected by caseIndex; only case 1 has an effect.
 */
public final class CleanupSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int caseIndex;

    public CleanupSuspendLambda(int arity, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new CleanupSuspendLambda(2, continuation, 0);
            case 1:
                return new CleanupSuspendLambda(2, continuation, 1);
            default:
                return new CleanupSuspendLambda(2, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.caseIndex) {
            case 0:
                // The value is cast only to check its type and is then dropped; the body always
                // runs with unit and returns unit.
                CleanupSuspendLambda cleanupSuspendLambda = (CleanupSuspendLambda) create((kotlin.Unit) value, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                cleanupSuspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                CleanupSuspendLambda cleanupSuspendLambda2 = (CleanupSuspendLambda) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                cleanupSuspendLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                CleanupSuspendLambda cleanupSuspendLambda3 = (CleanupSuspendLambda) create((kotlinx.coroutines.flow.FlowCollector) value, (kotlin.coroutines.Continuation) continuation);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                cleanupSuspendLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        switch (this.caseIndex) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(input);
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(input);
                // Clears the instance held by the default settings, so later readers see null
                // until it is set again.
                Obnerel.getDefaultSettings().instance = null;
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(input);
                return kotlin.Unit.INSTANCE;
        }
    }
}
