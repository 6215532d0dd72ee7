/*
 * Holds the app Context and builds what FindNotificationManager posts: a preset
 * NotificationCompat.Builder, explicit Intents into the app's own activities, and the finished
 * Notification. buildNotificationWithDefaults applies a bit mask to the optional title and
 * timestamp, then calls buildNotification, which wraps the Intent in an immutable PendingIntent
 * and starts from createBuilder.
 */
package app.find.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class NotificationBuilder {
    public final Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    /**
     * Preset shared by every notification: it auto-cancels on tap, shows the default title, shows
     * the text both collapsed and expanded, and carries the common group key.
     */
    public static NotificationCompat.Builder createBuilder(Context context, String channelId, String text) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setAutoCancel(true);
        builder.setShowWhen(true);
        builder.setSmallIcon(R.drawable.notification_small_icon);
        builder.setContentTitle(context.getString(R.string.notification_default_title));
        builder.setContentText(text);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(text);
        builder.setStyle(style);
        // Newer notifications get smaller keys. Long.MAX_VALUE is 9223372036854775807, so a time
        // of 1000 gives 9223372036854774807 and a later time gives a lower value; while keys keep
        // the same number of digits, string order matches numeric order.
        builder.setSortKey(String.valueOf(Long.MAX_VALUE - System.currentTimeMillis()));
        builder.setGroup("find_notification_group");
        return builder;
    }

    /**
     * The Intent is explicit to this package. CLEAR_TOP with SINGLE_TOP reuses a running instance
     * and clears the activities above it, rather than starting a new copy.
     */
    public final Intent createMainIntent() {
        Intent intent = new Intent("com.samsung.android.app.find.MAIN");
        intent.setPackage(this.context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    public final Intent createPeopleIntent(String userId) {
        Intent base = createMainIntent();
        base.putExtra("action_type", "com.samsung.android.app.find.action.PEOPLE");
        // A null userId opens the people view with no user selected.
        if (userId != null) {
            base.putExtra("extra_user", userId);
        }
        return base;
    }

    public static Notification buildNotification(Context context, NotificationChannel channel, int notificationId, String contentTitle, String contentText, Intent intent, long timestamp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channel, "channel");
        // The notification id doubles as the request code, so different ids get separate
        // PendingIntents, while posting the same id again with FLAG_UPDATE_CURRENT swaps in the
        // new extras.
        PendingIntent pending = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = channel.getId();
        Intrinsics.checkNotNullExpressionValue(channelId, "getId(...)");
        NotificationCompat.Builder builder = createBuilder(context, channelId, contentText);
        // A zero or negative timestamp keeps the current time and createBuilder's sort key.
        if (timestamp > 0L) {
            builder.setWhen(timestamp);
            builder.setSortKey(String.valueOf(Long.MAX_VALUE - timestamp));
        }
        if (contentTitle != null) {
            builder.setContentTitle(contentTitle);
        }
        builder.setContentIntent(pending);
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    public static Notification buildNotificationWithDefaults(NotificationBuilder receiver, Context context, NotificationChannel channel, int notificationId, String contentTitle, String contentText, Intent intent, long timestamp, int mask) {
        // mask bit 8 drops the title, bit 64 resets the timestamp to its default
        if ((mask & 8) != 0) {
            contentTitle = null;
        }
        if ((mask & 64) != 0) {
            timestamp = 0L;
        }
        // For example, mask 72 (64 + 8) drops the title and resets the timestamp, and mask 64 only
        // resets the timestamp.
        return buildNotification(context, channel, notificationId, contentTitle, contentText, intent, timestamp);
    }
}
