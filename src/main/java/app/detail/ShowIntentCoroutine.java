package app.detail;

import android.content.Intent;

/**
 * One class for two coroutines picked by caseIndex; both branches pass the stored intent to the
 * fragment.
 */
public final class ShowIntentCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Intent intent;
    public final PeopleDetailFragment fragment;

    public final int caseIndex;

    public ShowIntentCoroutine(PeopleDetailFragment fragment, Intent intent, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.intent = intent;
        this.fragment = fragment;

        this.caseIndex = caseIndex;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch(caseIndex) {
            // The new instance keeps the fragment and intent; only the continuation changes.
            case 0: return new ShowIntentCoroutine(this.fragment, this.intent, continuation, 0);
            default: return new ShowIntentCoroutine(this.fragment, this.intent, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(caseIndex) {
            case 0:
                // Both cases cast the receiver the same way and run the body once with Unit.
                ShowIntentCoroutine coroutine = (ShowIntentCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                ShowIntentCoroutine coroutine2 = (ShowIntentCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch(caseIndex) {

            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // Rethrows a failure carried in the result before acting.
                kotlin.ResultKt.throwOnFailure(obj);
                this.fragment.h0(this.intent);
                return unit;

            default:{
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                kotlin.ResultKt.throwOnFailure(obj);
                this.fragment.h0(this.intent);
                return unit2;
            }
        }
    }
}
