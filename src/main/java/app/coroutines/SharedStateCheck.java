/*
 * Reacts to one share lookup result for searchKey. create stores the value, and invoke copies its
 * field a into a new fc.l_2 before running invokeSuspend. invokeSuspend takes the throwable from
 * that value with fc.l_2.a and asks the view model to close only when the throwable's cause is
 * UseCaseResult.NoSuchElement.
 */
package app.coroutines;

import app.log.Logger2;
import app.nearby.ui.SetResultAction;

import com.samsung.android.app.find.core.model.usecase.UseCaseResult;

public final class SharedStateCheck extends lc.i implements tc.c_2 {
    public Object result;
    public final SearchNearbyViewModel owner;
    public final String searchKey;

    public SharedStateCheck(SearchNearbyViewModel searchNearbyViewModel, String str, jc.c_2 continuation) {
        super(2, continuation);
        this.owner = searchNearbyViewModel;
        this.searchKey = str;
    }

    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        SharedStateCheck sharedStateCheck = new SharedStateCheck(this.owner, this.searchKey, continuation);
        sharedStateCheck.result = obj;
        return sharedStateCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SharedStateCheck sharedStateCheck = (SharedStateCheck) create(new fc.l_2<>(((fc.l_2) obj).a), (jc.c_2) obj2);
        fc.y_2 unit = fc.y_2.a;
        sharedStateCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
        s3.b_2.a0(obj);
        Object obj2 = ((fc.l_2) this.result).a;
        Throwable error = fc.l_2.a(obj2);
        // Only the cause is compared, not the throwable itself. A null throwable or any other
        // cause leaves the view model untouched.
        if (error != null && uc.k_2.a(error.getCause(), UseCaseResult.NoSuchElement.INSTANCE)) {
            Logger2 logger = Logger2.INSTANCE;
            Logger2.logInfo("SearchNearbyViewModel2Impl", "checkSharedState", "share stopped");
            // The close request carries searchKey together with the code 1.
            this.owner.requestDestroy(new SetResultAction(this.searchKey, 1));
        }
        return fc.y_2.a;
    }
}
