/*
 * Holds the suspended state of DeviceBatteryUseCase.fetchDevices. On each resume it records the
 * result and re-enters the static fetchDevices with itself as continuation.
 */
package app.device.usecase;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchDevicesContinuation extends ContinuationImpl {
    public Object L$0;
    public List L$1;
    public Object result;
    public final DeviceBatteryUseCase owner;
    public int label;

    public FetchDevicesContinuation(DeviceBatteryUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so fetchDevices can tell this object apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;

        return DeviceBatteryUseCase.fetchDevices(this.owner, null, null, this);
    }
}
