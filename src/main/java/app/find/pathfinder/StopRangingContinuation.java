/*
 * Saves the result passed in on resumption and re-enters stopRanging with this same object, so
 * result and label carry state from one entry to the next.
 */
package app.find.pathfinder;

import core.ResultWrapper;

import coroutine.CoroutineSingletons;

import continuation.ContinuationImpl;

// Suspension state for DeviceViewModelOwner.stopRanging.
public final class StopRangingContinuation extends continuation.ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceViewModelOwner owner;

    public StopRangingContinuation(DeviceViewModelOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before the call; a COROUTINE_SUSPENDED return is passed up
        // unchanged, and any other value is wrapped in a ResultWrapper.
        label |= 0x80000000;
        Object value = owner.stopRanging(this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultWrapper<>(value);
    }
}
