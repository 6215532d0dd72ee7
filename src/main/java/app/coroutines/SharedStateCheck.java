package app.coroutines;

import app.log.Logger2;
import app.nearby.ui.SetResultAction;

import com.samsung.android.app.find.core.model.usecase.UseCaseResult;

/**
 * Watches the shared state result and ends the search when the share no longer exists.
 */
public final class SharedStateCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final SearchNearbyViewModel owner;
    public final String searchKey;

    public SharedStateCheck(SearchNearbyViewModel searchNearbyViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = searchNearbyViewModel;
        this.searchKey = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SharedStateCheck sharedStateCheck = new SharedStateCheck(this.owner, this.searchKey, continuation);
        sharedStateCheck.result = obj;
        return sharedStateCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result is rewrapped and run at once; the caller always gets Unit back.
        SharedStateCheck sharedStateCheck = (SharedStateCheck) create(new kotlin.Result<>(((kotlin.Result) obj).a), (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        sharedStateCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Object obj2 = ((kotlin.Result) this.result).a;
        Throwable error = (obj2 instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj2).exception : null);
        // Only a failure caused by NoSuchElement closes the screen; other failures and successes
        // are ignored.
        if (error != null && kotlin.jvm.internal.Intrinsics.areEqual(error.getCause(), UseCaseResult.NoSuchElement.INSTANCE)) {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.logInfo("SearchNearbyViewModel2Impl", "checkSharedState", "share stopped");
            // The search key and code 1 are handed back as the screen result.
            this.owner.requestDestroy(new SetResultAction(this.searchKey, 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
