/*
 * Continuation for the current-device service's pollNotification. Resuming keeps the result and
 * flags label with its top bit so the saved state is reused.
 */
package app.device.plugin;

import internal.ContinuationImpl;

public final class NotificationPollContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FmmCurrentDeviceServiceImpl service;

    public NotificationPollContinuation(FmmCurrentDeviceServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.pollNotification(this);
    }
}
