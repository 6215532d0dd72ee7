/*
 * Resumes the wearable service's updateMonitorState, storing the result and setting label's top
 * bit so the call reuses its saved state. A finished value is returned inside a Result, while
 * COROUTINE_SUSPENDED is passed back unchanged.
 */
package app.device.plugin;

import internal.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class MonitorStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FmmWearableService service;

    public MonitorStateContinuation(FmmWearableService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.service.updateMonitorState(null, null, 0, false, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
