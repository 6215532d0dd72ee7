/*
 * Continuation for DecryptServiceImpl.lookupMonitor that keeps one string across a suspension.
 * Resuming records the result and flags label's sign bit for re-entry.
 */
package app.device.plugin;

import internal.ContinuationImpl;

public final class MonitorLookupContinuation extends ContinuationImpl {
    public String input;
    public Object result;
    public int label;
    public final DecryptServiceImpl service;

    public MonitorLookupContinuation(DecryptServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.lookupMonitor(null, this);
    }
}
