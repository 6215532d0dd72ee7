/*
 * Continuation for the wearable service's updateMonitorTag that keeps two strings across
 * suspensions. On resume it records the result and sets label's sign bit for re-entry.
 */
package app.device.plugin;

import internal.ContinuationImpl;

public final class MonitorTagContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public Object result;
    public int label;
    public final FmmWearableService service;

    public MonitorTagContinuation(FmmWearableService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.updateMonitorTag(null, null, this);
    }
}
