/*
 * Resumes DeviceRefreshTask.refreshDevice with itself and wraps a finished answer in a new Result,
 * passing the suspension marker through untouched.
 */
package app.devices2;

import fc.Result;

import kc.CoroutineSingletons;

import lc.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final DeviceRefreshTask owner;

    public ResultContinuation(final DeviceRefreshTask owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object refreshDevice = this.owner.refreshDevice(null, this);
        // Returning the marker unwrapped keeps the caller suspended; only a completed value is
        // boxed.
        if (refreshDevice == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return refreshDevice;
        }
        return new Result<>(refreshDevice);
    }
}
