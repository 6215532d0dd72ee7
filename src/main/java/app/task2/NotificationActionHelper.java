/*
 * Lets a notification action be run without asking the user to authenticate first.
 */
package app.task2;

import android.app.Notification;

public abstract class NotificationActionHelper {
    public static void disableAuthentication(final Notification.Action.Builder notificationActionBuilder) {
        notificationActionBuilder.setAuthenticationRequired(false);
    }
}
