/*
 * Continuation for DecryptServiceImpl.getMonitorKey that holds five strings between suspensions.
 * On resume it stores the result and sets label's sign bit so the call resumes with its saved
 * state.
 */
package app.device.plugin;

import internal.ContinuationImpl;

public final class MonitorKeyContinuation extends ContinuationImpl {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public Object result;
    public int label;
    public final DecryptServiceImpl service;

    public MonitorKeyContinuation(DecryptServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.getMonitorKey(null, null, null, null, null, this);
    }
}
