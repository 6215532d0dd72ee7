/*
 * Gives each notification type the id of its channel and a string resource for the channel's name.
 * getChannelName looks that resource up through the Context it is given, so the name follows that
 * context's locale.
 */
package app.find.notification;

import android.content.Context;

import com.samsung.android.app.find.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The app's notification channels: each type's channel id and its name in the current locale.
 */
public enum NotificationTypeMap {
    LOCATION_SHARING("location_share_notification", R.string.notification_channel_location_sharing),
    RECEIVE_SHARE("receive_share_notification", R.string.notification_channel_receive_share),
    /**
     * The channel id does not match the constant's name ("place_notification" here,
     * "general_notification" below), so code that looks a channel up by id must use these strings.
     */
    GEOFENCING("place_notification", R.string.notification_channel_places),
    FINDING_LOST_DEVICES("general_notification", R.string.notification_channel_finding_lost_devices),
    LOCATION_CHECK("location_check_notification", R.string.notification_channel_location_check);

    /**
     * Built from values(), so the order is the declaration order, from LOCATION_SHARING to
     * LOCATION_CHECK.
     */
    public static final EnumEntries<NotificationTypeMap> entries = EnumEntriesKt.enumEntries(values());

    public final String channelId;
    public final int nameRes;

    NotificationTypeMap(String channelId, int nameRes) {
        this.channelId = channelId;
        this.nameRes = nameRes;
    }

    public final String getChannelName(Context context) {
        return context.getString(this.nameRes);
    }
}
