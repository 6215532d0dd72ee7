/*
 * Write-complete callback that passes the boolean result straight to the NotificationResultHandler
 * given at construction, adding no logic of its own.
 */
package app.bridge;

import notification.NotificationResultHandler;
import app.smarttag2.GattDescriptorWriteCallbackStub;

public final class DelegatingNotificationCallback extends GattDescriptorWriteCallbackStub {
    public final NotificationResultHandler delegate;

    public DelegatingNotificationCallback(NotificationResultHandler handler) {
        super();
        this.delegate = handler;
    }

    @Override
    public final void onWriteComplete(boolean z) {
        this.delegate.onResult(z);
    }
}
