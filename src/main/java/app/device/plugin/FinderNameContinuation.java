/*
 * Continuation for the controller's stopScan that keeps a source and a name across suspensions. On
 * resume it records the result and flags label with its sign bit. When stopScan finishes without
 * suspending, its value is wrapped in a Result; COROUTINE_SUSPENDED passes through unchanged.
 */
package app.device.plugin;

import internal.ContinuationImpl;

import intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class FinderNameContinuation extends ContinuationImpl {
    public Object source;
    public String name;
    public Object result;
    public int label;
    public final BleMonitoringController controller;

    public FinderNameContinuation(BleMonitoringController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.controller.stopScan(null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
