/*
 * Continuation for the controller's startFinder. On resume it keeps the result and sets the sign
 * bit of label so the call picks up its saved state. Finished values come back wrapped in a
 * Result; COROUTINE_SUSPENDED comes back as is.
 */
package app.device.plugin;

import internal.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class FinderStartContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BleMonitoringController controller;

    public FinderStartContinuation(BleMonitoringController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.controller.startFinder(null, null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
