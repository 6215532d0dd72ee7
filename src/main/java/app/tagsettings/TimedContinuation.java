/*
 * Suspended-call state for DeviceLookupUseCase.fetchDevice. On resume it saves the result, sets
 * the sign bit of label and calls fetchDevice again with zero arguments and itself.
 * COROUTINE_SUSPENDED is passed back unchanged, and any other value is wrapped in a ResultWrapper.
 */
package app.tagsettings;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import outcome.ResultWrapper;

public final class TimedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceLookupUseCase owner;

    public TimedContinuation(DeviceLookupUseCase deviceLookupUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceLookupUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchDevice = this.owner.fetchDevice(0, 0L, this);
        return fetchDevice == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchDevice : new ResultWrapper(fetchDevice);
    }
}
