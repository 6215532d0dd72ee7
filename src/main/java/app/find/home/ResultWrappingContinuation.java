/*
 * Resumption frame for DeviceViewModel.fetchDeviceType that also wraps a finished result before
 * handing it on.
 */
package app.find.home;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultWrappingContinuation extends ContinuationImpl {
    public int label;
    public final DeviceViewModel owner;
    public Object result;

    public ResultWrappingContinuation(DeviceViewModel deviceViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchDeviceType = this.owner.fetchDeviceType(null, this);
        // A suspended call returns the COROUTINE_SUSPENDED marker unchanged so the caller suspends
        // too. Any finished value is wrapped in a new fc.l_2 before being returned.
        return fetchDeviceType == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchDeviceType : new fc.l_2<>(fetchDeviceType);
    }
}
