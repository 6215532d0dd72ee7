/*
 * Continuation for the current-device service's sendNotification. On resume it stores the result
 * and sets label's sign bit so the call continues where it suspended.
 */
package app.device.plugin;

import internal.ContinuationImpl;

public final class NotificationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FmmCurrentDeviceServiceImpl service;

    public NotificationContinuation(FmmCurrentDeviceServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.sendNotification(this);
    }
}
