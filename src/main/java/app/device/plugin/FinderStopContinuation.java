/*
 * Continuation for the controller's setupAdvertisingIfNeeded. Resuming stores the result and sets
 * label's sign bit, so the call continues from its saved point instead of restarting.
 */
package app.device.plugin;

import internal.ContinuationImpl;

public final class FinderStopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BleMonitoringController controller;

    public FinderStopContinuation(BleMonitoringController controller, ContinuationImpl continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.setupAdvertisingIfNeeded(this);
    }
}
