/*
 * Continuation for the controller's removeMonitoring. Resuming stores the result and sets label's
 * sign bit so the call restores its state. A direct return value is wrapped in a Result, and the
 * suspended marker passes through untouched.
 */
package app.device.plugin;

import internal.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class FinderSessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BleMonitoringController controller;

    public FinderSessionContinuation(BleMonitoringController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.controller.removeMonitoring(null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
