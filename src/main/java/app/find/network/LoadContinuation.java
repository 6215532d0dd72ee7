/*
 * Keeps the suspended state of DeviceRepository.loadDevices and, when resumed, calls it again with
 * null and this continuation.
 */
package app.find.network;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import util.result.ResultWrapper;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceRepository owner;

    public LoadContinuation(DeviceRepository deviceRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption, per Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object loadDevices = this.owner.loadDevices(null, this);
        // The suspension marker passes through as is; any other value is boxed in ResultWrapper.
        return loadDevices == CoroutineSingletons.COROUTINE_SUSPENDED ? loadDevices : new ResultWrapper(loadDevices);
    }
}
