/*
 * Resumes the controller's pollFinder: the result is stored and the sign bit of label set so the
 * call restores its saved state. A value returned directly comes back wrapped in a Result, while
 * the suspended marker is returned as is.
 */
package app.device.plugin;

import internal.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class FinderPollContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BleMonitoringController controller;

    public FinderPollContinuation(BleMonitoringController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.controller.pollFinder(null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
