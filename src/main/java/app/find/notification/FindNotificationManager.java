/*
 * Builds and posts the app's user-facing notifications. The constructor creates five channels
 * through a lazily fetched NotificationManager, then renames each channel listed in
 * NotificationTypeMap. Each notify method formats localized text, builds an Intent into the app,
 * turns both into a Notification with NotificationBuilder.buildNotificationWithDefaults, and
 * passes it to postNotification, which also refreshes a group summary. The id each method picks
 * decides whether a new notification replaces an older one: ids taken from a device id replace,
 * and ids taken from the clock usually add.
 */
package app.find.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.log.Logger2;

import com.samsung.android.app.find.core.model.geofence.CallType;
import com.samsung.android.app.find.core.model.geofence.GeofenceMessage;
import com.samsung.android.app.find.core.model.geofence.GeofenceModel;
import com.samsung.android.app.find.core.model.geofence.GeofencePlace;
import com.samsung.android.app.find.core.model.geofence.GeofencingResult;
import com.samsung.android.app.find.core.model.geofence.NotificationType;


import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.samsung.android.app.find.R;

public final class FindNotificationManager {
    public final NotificationBuilder builder;
    public final NotificationChannel generalChannel;
    public final NotificationChannel locationCheckChannel;
    public final NotificationChannel shareChannel;
    public final NotificationChannel placeChannel;
    public final NotificationChannel receiveShareChannel;
    /**
     * Fetched from the builder's context as Context.NOTIFICATION_SERVICE on the first getValue
     * call, which the constructor triggers.
     */
    public final Lazy manager;

    public FindNotificationManager(NotificationBuilder notificationBuilder) {
        Intrinsics.checkNotNullParameter(notificationBuilder, "notificationBuilder");
        this.builder = notificationBuilder;
        this.manager = LazyKt.lazy(() -> notificationBuilder.context.getSystemService("notification"));
        // Importance 4 is IMPORTANCE_HIGH and is used for every channel here except the
        // location-check one, which gets 2, IMPORTANCE_LOW.
        NotificationChannel shareChannel = new NotificationChannel(
                "location_share_notification",
                NotificationTypeMap.LOCATION_SHARING.getChannelName(notificationBuilder.context),
                4
        );
        // Badges are turned off on every channel except receiveShareChannel, which keeps the
        // platform default.
        shareChannel.setShowBadge(false);
        this.shareChannel = shareChannel;
        this.receiveShareChannel = new NotificationChannel(
                "receive_share_notification",
                NotificationTypeMap.RECEIVE_SHARE.getChannelName(notificationBuilder.context),
                4
        );
        NotificationChannel placeChannel = new NotificationChannel(
                "place_notification",
                NotificationTypeMap.GEOFENCING.getChannelName(notificationBuilder.context),
                4
        );
        placeChannel.setShowBadge(false);
        this.placeChannel = placeChannel;
        NotificationChannel generalChannel = new NotificationChannel(
                "general_notification",
                NotificationTypeMap.FINDING_LOST_DEVICES.getChannelName(notificationBuilder.context),
                4
        );
        generalChannel.setShowBadge(false);
        this.generalChannel = generalChannel;
        NotificationChannel locationCheckChannel = new NotificationChannel(
                "location_check_notification",
                NotificationTypeMap.LOCATION_CHECK.getChannelName(notificationBuilder.context),
                2
        );
        locationCheckChannel.setShowBadge(false);
        this.locationCheckChannel = locationCheckChannel;
        // All five channels are registered before updateChannels runs, because updateChannels
        // looks each channel up by its id.
        NotificationManager nm = (NotificationManager) manager.getValue();
        nm.createNotificationChannel(this.shareChannel);
        nm.createNotificationChannel(this.receiveShareChannel);
        nm.createNotificationChannel(this.placeChannel);
        nm.createNotificationChannel(this.generalChannel);
        nm.createNotificationChannel(this.locationCheckChannel);
        updateChannels();
    }

    /**
     * Posts on shareChannel a notice that another user shared a device. The id is
     * fromDeviceId.hashCode(), so a second share of the same device replaces the first one instead
     * of stacking. A blank deviceName falls back to the default name string; listType "TAG" makes
     * the tap open the item view, and any other value opens the devices view.
     */
    public void notifyDeviceShared(String fromUserName, String fromDeviceId, String deviceName, String listType) {
        Intrinsics.checkNotNullParameter(fromUserName, "fromUserName");
        Intrinsics.checkNotNullParameter(fromDeviceId, "fromDeviceId");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(listType, "listType");
        int notificationId = fromDeviceId.hashCode();
        Context context = this.builder.context;
        String name = nameOrDefault(fromUserName);
        if (StringsKt.isBlank(deviceName)) {
            deviceName = this.builder.context.getString(R.string.notification_default_name);
            Intrinsics.checkNotNullExpressionValue(deviceName, "getString(...)");
        }
        String message = context.getString(R.string.notification_device_shared_message, name, deviceName);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Context ctx = this.builder.context;
        String contentTitle = ctx.getString(R.string.notification_device_shared_title);
        Intent intent = this.builder.createMainIntent();
        intent.putExtra("action_notification_type", "com.samsung.android.app.find.action.DEVICE_SHARE_NOTIFICATION");
        String str = listType.equals("TAG") ? "com.samsung.android.app.find.action.ITEM" : "com.samsung.android.app.find.action.DEVICES";
        intent.putExtra("action_type", str);
        intent.putExtra("device_id", fromDeviceId);
        intent.putExtra("my_device", false);
        // Mask 64 only resets the timestamp, which is already 0, so the title is kept and the
        // builder's current-time defaults apply.
        Notification notification = NotificationBuilder.buildNotificationWithDefaults(
                this.builder, ctx, this.shareChannel, notificationId, contentTitle, message, intent, 0L, 64
        );
        postNotification(notificationId, notification);
    }

    /**
     * notificationType 1 means sharing has started, and the tap opens that user's entry in the
     * people view. Any other value is treated as a request and opens the people view with no user
     * selected. The id hashes userId with the current time, so repeated calls normally add
     * separate notifications.
     */
    public void notifyPeopleShare(int notificationType, String userId, String nickName) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        int notificationId = (userId + System.currentTimeMillis()).hashCode();
        String name = nameOrDefault(nickName);
        String message = notificationType == 1 ? this.builder.context.getString(R.string.notification_people_share_started, name) : this.builder.context.getString(R.string.notification_people_share_requested, name);
        Intrinsics.checkNotNull(message);
        Context ctx = this.builder.context;
        String contentTitle = ctx.getString(R.string.notification_people_share_title);
        String extra = notificationType == 1 ? userId : null;
        Intent intent = this.builder.createPeopleIntent(extra);
        Notification notification = NotificationBuilder.buildNotificationWithDefaults(
                this.builder, ctx, this.shareChannel, notificationId, contentTitle, message, intent, 0L, 64
        );
        postNotification(notificationId, notification);
    }

    /**
     * Picks one of six strings from newLogin and units: "L" and "R" choose the left or right
     * variants, and anything else chooses the whole-device variant. For example, newLogin false
     * with units "L" gives notify_me_found_left, which is read with no arguments, while units ""
     * formats deviceName into notify_me_found and passes it through
     * p.KoreanParticles.naturalizeText. The id is deviceId.hashCode(), so a later report for that
     * device replaces the earlier one.
     */
    public void notifyNotifyMe(String deviceId, String deviceName, String deviceType, boolean isMak, boolean newLogin, String units) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(units, "units");
        int notificationId = deviceId.hashCode();
        int stringId;
        if (newLogin) {
            stringId = units.equals("L") ? R.string.notify_me_found_left_new_sign_in : (units.equals("R") ? R.string.notify_me_found_right_new_sign_in : R.string.notify_me_found_new_sign_in);
        } else if (units.equals("L")) {
            stringId = R.string.notify_me_found_left;
        } else {
            stringId = (units.equals("R") ? R.string.notify_me_found_right : R.string.notify_me_found);
        }
        String message;
        if (units.equals("L") || units.equals("R")) {
            message = this.builder.context.getString(stringId);
        } else {
            Context ctx = this.builder.context;
            String part = ctx.getString(stringId, deviceName);
            Intrinsics.checkNotNullExpressionValue(part, "getString(...)");
            message = p.KoreanParticles.naturalizeText(part);
        }
        Intrinsics.checkNotNull(message);
        Context ctx = this.builder.context;
        Intent intent = this.builder.createMainIntent();
        intent.putExtra("action_notification_type", "com.samsung.android.app.find.action.NOTIFY_ME_NOTIFICATION");
        String str = deviceType.equals("TAG") ? "com.samsung.android.app.find.action.ITEM" : "com.samsung.android.app.find.action.DEVICES";
        intent.putExtra("action_type", str);
        intent.putExtra("device_id", deviceId);
        // isMak is passed on as the "my_device" extra, which notifyDeviceShared always sets to
        // false.
        intent.putExtra("my_device", isMak);
        intent.putExtra("buds_units", units);
        // Mask 72 sets bits 64 and 8: the timestamp stays default and no title override is
        // applied, which leaves createBuilder's default title.
        Notification notification = NotificationBuilder.buildNotificationWithDefaults(
                this.builder, ctx, this.generalChannel, notificationId, null, message, intent, 0L, 72
        );
        postNotification(notificationId, notification);
    }

    public void notifyNotifyTime(long deviceId) {
        // The cast keeps only the low 32 bits, so ids that differ only above bit 31 share, and
        // replace, one notification; for example, 4294967297L becomes 1.
        int notificationId = (int) deviceId;
        Context ctx = this.builder.context;
        String contentTitle = ctx.getString(R.string.notify_time_notification_title);
        String message = this.builder.context.getString(R.string.notify_time_notification_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Intent intent = new Intent("com.samsung.android.app.find.SETTINGS");
        intent.setPackage(this.builder.context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("action_notification_type", "notify_time");
        Notification notification = NotificationBuilder.buildNotificationWithDefaults(
                this.builder, ctx, this.locationCheckChannel, notificationId, contentTitle, message, intent, 0L, 64
        );
        postNotification(notificationId, notification);
    }

    /**
     * The message depends on two choices. ENTER or EXIT picks the arrived or left string, any
     * other type picks the changed string, and CallType.SEND picks the sent wording over the
     * received one. The text is filled with the owner's name (or the default) and the place name,
     * and tapping opens the people view at getToUserId(). A clock-based id gives each event its
     * own notification.
     */
    public void notifyGeofence(GeofenceModel geofencing, String ownerName) {
        Intrinsics.checkNotNullParameter(geofencing, "geofencing");
        int notificationId = String.valueOf(System.currentTimeMillis()).hashCode();
        NotificationType type = geofencing.getNotiType();
        int stringId;
        switch (type) {
            case ENTER:
                stringId = geofencing.getCallType() == CallType.SEND ? R.string.geofence_sent_arrived : R.string.geofence_received_arrived;
                break;
            case EXIT:
                stringId = geofencing.getCallType() == CallType.SEND ? R.string.geofence_sent_left : R.string.geofence_received_left;
                break;
            default:
                stringId = geofencing.getCallType() == CallType.SEND ? R.string.geofence_sent_changed : R.string.geofence_received_changed;
                break;
        }
        String name = nameOrDefault(ownerName);
        String message = this.builder.context.getString(stringId, name, geofencing.getPlaceName());
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Context ctx = this.builder.context;
        String contentTitle = ctx.getString(R.string.geofence_notification_title);
        Intent intent = this.builder.createPeopleIntent(geofencing.getToUserId());
        Notification notification = NotificationBuilder.buildNotificationWithDefaults(
                this.builder, ctx, this.placeChannel, notificationId, contentTitle, message, intent, 0L, 64
        );
        postNotification(notificationId, notification);
    }

    /** The other person arrived at or left one of the places: a push of a geofence they set. */
    public void notifyGeofencePush(GeofenceMessage message, GeofencePlace place, String fromName) {
        int notificationId = String.valueOf(System.currentTimeMillis()).hashCode();
        // EXIT gives the left string; every other type, not only ENTER, gives the arrived string.
        int stringId = message.getNotiType() == NotificationType.EXIT ? com.samsung.android.app.find.R.string.history_geofence_left : com.samsung.android.app.find.R.string.history_geofence_arrived;
        Context ctx = this.builder.context;
        String text = ctx.getString(stringId, nameOrDefault(fromName), place.getPlaceName());
        Intent intent = this.builder.createPeopleIntent(message.getUserId());
        Notification notification = NotificationBuilder.buildNotificationWithDefaults(
                this.builder, ctx, this.placeChannel, notificationId, ctx.getString(R.string.geofence_notification_title), text, intent, 0L, 64
        );
        postNotification(notificationId, notification);
    }

    /** The other person's device could not set the arrive/leave notification this user asked for. */
    public void notifyRequestFail(String fromName, GeofencingResult reason) {
        int notificationId = String.valueOf(System.currentTimeMillis()).hashCode();
        Context ctx = this.builder.context;
        String text = ctx.getString(com.samsung.android.app.find.R.string.display_geofence_fail_type, nameOrDefault(fromName));
        // The failure reason is only logged; the text shown names just the other person.
        Logger2.logInfo("FindNotificationManager", "notifyRequestFail", reason.name());
        Intent intent = this.builder.createMainIntent();
        Notification notification = NotificationBuilder.buildNotificationWithDefaults(
                this.builder, ctx, this.placeChannel, notificationId, ctx.getString(R.string.geofence_notification_title), text, intent, 0L, 64
        );
        postNotification(notificationId, notification);
    }

    /**
     * Uses the fixed id 200, so a repeat replaces the earlier history notice instead of adding
     * one; tapping opens the settings screen.
     */
    public void notifySettingsHistory() {
        Context ctx = this.builder.context;
        String contentTitle = ctx.getString(R.string.settings_history_notification_title);
        String message = this.builder.context.getString(R.string.settings_history_notification_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Intent intent = new Intent("com.samsung.android.app.find.SETTINGS");
        intent.setPackage(this.builder.context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("action_notification_type", "history");
        Notification notification = NotificationBuilder.buildNotificationWithDefaults(
                this.builder, ctx, this.locationCheckChannel, 200, contentTitle, message, intent, 0L, 64
        );
        postNotification(200, notification);
    }

    /**
     * The fixed id 1101 keeps at most one such prompt. Mask 72 leaves the default title, and the
     * action_type extra tells the main screen to request fine location.
     */
    public void notifyFineLocationRequest() {
        Context ctx = this.builder.context;
        String message = ctx.getString(R.string.fine_location_request_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Intent intent = this.builder.createMainIntent();
        intent.putExtra("action_type", "com.samsung.android.app.find.action.REQUEST_FINE_LOCATION");
        Notification notification = NotificationBuilder.buildNotificationWithDefaults(
                this.builder, ctx, this.shareChannel, 1101, null, message, intent, 0L, 72
        );
        postNotification(1101, notification);
    }

    /**
     * Returns the notification without posting it; the 1 passed here serves only as the
     * PendingIntent request code.
     */
    public Notification buildUnknownNotification() {
        Context ctx = this.builder.context;
        String contentTitle = ctx.getString(R.string.background_work_notification_title);
        String message = this.builder.context.getString(R.string.background_work_notification_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        Intent intent = this.builder.createMainIntent();
        return NotificationBuilder.buildNotificationWithDefaults(
                this.builder, ctx, this.locationCheckChannel, 1, contentTitle, message, intent, 0L, 64
        );
    }

    /**
     * Removes only the given notification; the group summary posted under id 1000 stays in place.
     */
    public void cancelNotification(int notificationId) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("FindNotificationManager", "cancelNotification", "id = " + notificationId);
        NotificationManager nm = (NotificationManager) this.manager.getValue();
        nm.cancel(notificationId);
    }

    /**
     * Posts the notification, then re-posts a group summary under the fixed id 1000 on the same
     * channel. The summary's group key matches the one createBuilder sets, so the system bundles
     * the app's notifications under it, and each call replaces the previous summary rather than
     * adding another. Tapping the summary opens the main screen through a PendingIntent with
     * request code 1000, which is updated in place on each call.
     */
    public void postNotification(int notificationId, Notification toPost) {
        NotificationManager nm = (NotificationManager) this.manager.getValue();
        nm.notify(notificationId, toPost);
        Context ctx = this.builder.context;
        String channelId = toPost.getChannelId();
        Intrinsics.checkNotNullExpressionValue(channelId, "getChannelId(...)");
        PendingIntent groupIntent = PendingIntent.getActivity(ctx, 1000, this.builder.createMainIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channelId);
        builder.setSmallIcon(R.drawable.notification_small_icon);
        builder.setGroup("find_notification_group");
        builder.setContentIntent(groupIntent);
        builder.setGroupSummary(true);
        Notification summary = builder.build();
        Intrinsics.checkNotNullExpressionValue(summary, "build(...)");
        nm.notify(1000, summary);
    }

    /**
     * Returns owner unless it is null, empty or only whitespace, in which case the localized
     * default name is used; for example, "  " gives the default.
     */
    public String nameOrDefault(String owner) {
        String result = owner;
        if (result == null || StringsKt.isBlank(result)) {
            result = this.builder.context.getString(R.string.notification_default_name);
        }
        Intrinsics.checkNotNull(result);
        return result;
    }

    /**
     * Renames every channel listed in NotificationTypeMap.entries to the name getChannelName
     * returns for the builder's context. Each lookup is by the entry's channelId, so that channel
     * must already exist.
     */
    public void updateChannels() {
        String tag = "FindNotificationManager";
        String method = "updateChannels";
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo(tag, method, ">> HIT <<");
        EnumEntries<NotificationTypeMap> allTypes = NotificationTypeMap.entries;
        Iterator<NotificationTypeMap> iterator = allTypes.iterator();
        while (iterator.hasNext()) {
            Object typeObj = iterator.next();
            NotificationTypeMap type = (NotificationTypeMap) typeObj;
            NotificationManager nm = (NotificationManager) this.manager.getValue();
            NotificationChannel channel = nm.getNotificationChannel(type.channelId);
            channel.setName(type.getChannelName(this.builder.context));
            // The manager hands out a copy: the new name holds only once the channel is written back.
            nm.createNotificationChannel(channel);
        }
    }
}
