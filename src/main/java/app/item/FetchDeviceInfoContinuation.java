/*
 * Stores the suspended state of ItemRepositoryImpl.fetchDeviceInfo and re-enters it with itself
 * each time it is resumed.
 */
package app.item;

import continuations.ContinuationImpl;
import intrinsics.CoroutineSingletons;
import stdlib.Result;

public final class FetchDeviceInfoContinuation extends ContinuationImpl {
    public Object result;
    public final ItemRepositoryImpl repository;
    public int label;

    public FetchDeviceInfoContinuation(ItemRepositoryImpl itemRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = itemRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        Object deviceInfo = this.repository.fetchDeviceInfo(null, this);
        // A further suspension passes COROUTINE_SUSPENDED through untouched; only a completed
        // value is wrapped in Result for the resumer.
        return deviceInfo == CoroutineSingletons.COROUTINE_SUSPENDED ? deviceInfo : new Result<>(deviceInfo);
    }
}
