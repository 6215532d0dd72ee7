package app.find.pathfinder;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for DeviceViewModelOwner.stopRanging.
public final class StopRangingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceViewModelOwner owner;

    public StopRangingContinuation(DeviceViewModelOwner owner, ContinuationImpl continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells stopRanging this is a resumption, not a fresh call.
        label |= 0x80000000;
        Object value = owner.stopRanging(this);
        // The suspend marker is returned unwrapped so the caller keeps waiting; any other value is
        // wrapped.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}
