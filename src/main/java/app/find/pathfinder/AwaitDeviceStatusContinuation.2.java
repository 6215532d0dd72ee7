package app.find.pathfinder;

import core.ResultWrapper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for DeviceViewModelOwner.awaitDeviceStatus.
public final class AwaitDeviceStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceViewModelOwner owner;

    public AwaitDeviceStatusContinuation(DeviceViewModelOwner owner, ContinuationImpl continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so awaitDeviceStatus picks up from
        // the saved label instead of starting over.
        label |= 0x80000000;
        Object value = owner.awaitDeviceStatus(this);
        // The suspend marker must pass through unwrapped; only a finished value is wrapped in a
        // ResultWrapper.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultWrapper<>(value);
    }
}
