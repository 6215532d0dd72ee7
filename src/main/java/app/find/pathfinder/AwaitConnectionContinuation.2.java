package app.find.pathfinder;

import core.ResultWrapper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for DeviceViewModelOwner.awaitConnection.
public final class AwaitConnectionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceViewModelOwner owner;

    public AwaitConnectionContinuation(DeviceViewModelOwner owner, ContinuationImpl continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells awaitConnection to resume from the stored label instead of
        // restarting.
        label |= 0x80000000;
        Object value = owner.awaitConnection(this);
        // The suspend marker is returned as is; only a completed value is wrapped.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultWrapper<>(value);
    }
}
