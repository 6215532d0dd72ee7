/*
 * Keeps the suspended state of DeviceRepository.registerDevice and, when resumed, calls it again
 * with nulls and this continuation.
 */
package app.find.network;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import util.result.ResultWrapper;

public final class ServiceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceRepository owner;

    public ServiceContinuation(DeviceRepository deviceRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption, per Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object registerDevice = this.owner.registerDevice(null, null, this);
        // COROUTINE_SUSPENDED passes through unwrapped; a finished value is boxed in ResultWrapper
        // for the caller.
        return registerDevice == CoroutineSingletons.COROUTINE_SUSPENDED ? registerDevice : new ResultWrapper(registerDevice);
    }
}
