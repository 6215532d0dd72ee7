/*
 * Continuation for the current-device service's getNotificationState. Each resume records the
 * result and sets label's sign bit before the call is re-entered.
 */
package app.device.plugin;

import internal.ContinuationImpl;

public final class NotificationStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FmmCurrentDeviceServiceImpl service;

    public NotificationStateContinuation(FmmCurrentDeviceServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.getNotificationState(this);
    }
}
