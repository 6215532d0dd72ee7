/*
 * Resumes the controller's requestFinderResult after a suspension, marking label with its top bit
 * so saved state is reused. A completed value is boxed in a Result before it is handed back;
 * COROUTINE_SUSPENDED is handed back unchanged.
 */
package app.device.plugin;

import internal.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class FinderResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BleMonitoringController controller;

    public FinderResultContinuation(BleMonitoringController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.controller.requestFinderResult(null, 0L, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
