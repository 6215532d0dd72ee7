package app.bridge;

import notification.NotificationResultHandler;
import tagservice.NotificationResultCallback;

/**
 * Passes the notification-enabled result straight to the handler given at construction.
 */
public final class DelegatingNotificationCallback extends NotificationResultCallback {
    public final NotificationResultHandler delegate;

    public DelegatingNotificationCallback(NotificationResultHandler handler) {
        super();
        this.delegate = handler;
    }

    @Override // tagservice.NotificationResultCallback
    public final void setNotificationEnabled(boolean z) {
        this.delegate.onResult(z);
    }
}
