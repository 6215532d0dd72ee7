package app.bridge;

import logging.Logger2;
import tagservice.NotificationResultCallback;

/**
 * Used when deregistering: the result is only logged and no one is told.
 */
public final class LoggingNotificationCallback extends NotificationResultCallback {
    @Override // tagservice.NotificationResultCallback
    public final void setNotificationEnabled(boolean z) {
        boolean z2 = Logger2.IS_USER_BUILD;
        Logger2.logInfo("CommandManagerImpl", "deregisterEventChangeListener", "unsetNotificationListener: " + z);
    }
}
