/*
 * Continuation for the wearable service's getVersionInfo that holds two strings between
 * suspensions. Resuming stores the result and sets label's sign bit. A value returned without
 * suspending is wrapped in a Result; the suspended marker is returned unchanged.
 */
package app.device.plugin;

import internal.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class MonitorNameContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public Object result;
    public int label;
    public final FmmWearableService service;

    public MonitorNameContinuation(FmmWearableService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.service.getVersionInfo(null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
