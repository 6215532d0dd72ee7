/*
 * Fetches the system notification manager from the given context at construction and keeps it in a
 * final field for later notification calls.
 */
package app.task2;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationManagerHolder {
    public final NotificationManager notificationManager;

    static {
        new HashSet();
    }

    public NotificationManagerHolder(final Context context) {
        this.notificationManager = (NotificationManager)context.getSystemService("notification");
    }
}
