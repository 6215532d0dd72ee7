/*
 * Stores the suspended state of ItemShareRepositoryImpl.startItemSharing, keeping the network
 * share data across suspensions. On resume it re-enters that method with itself and a false final
 * flag.
 */
package app.item;

import com.samsung.android.app.find.core.network.model.NetworkItemShareData;
import continuations.ContinuationImpl;
import intrinsics.CoroutineSingletons;
import stdlib.Result;

public final class StartItemSharingContinuation extends ContinuationImpl {
    public Object result;
    public final ItemShareRepositoryImpl repository;
    public int label;
    public NetworkItemShareData shareData;

    public StartItemSharingContinuation(ItemShareRepositoryImpl itemShareRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object sharingResult = this.repository.startItemSharing(null, null, null, this, false);
        // A repeated suspension returns COROUTINE_SUSPENDED unchanged; a finished value is boxed
        // in Result before it reaches the resumer.
        return sharingResult == CoroutineSingletons.COROUTINE_SUSPENDED ? sharingResult : new Result<>(sharingResult);
    }
}
