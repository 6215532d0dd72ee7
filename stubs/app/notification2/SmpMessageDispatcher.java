// Stand-in for the SMP push SDK's marketing message dispatcher (com.samsung.android.sdk.smp, not
// served; the decompiled SDK copy is src/main/java/app/notification2/SmpMessageDispatcher.java,
// which stays out: 235 errors on renamed packages and out R8 hosts). Written from that copy:
// dispatch is its handleMessage (the build's SmpFcmServiceBase calls it dispatch(context, ppmt, ttl);
// the copy's third parameter is a channel type, which the copy only writes into the DELIVER
// feedback: the caller's value is passed there unchanged). Not kept from handleMessage: the
// real-time marketing mode (it keeps the FCM service alive while the deliver task runs; its time
// parser is in the out R8 host SdkUtils) and the custom-content request ("customContent", the
// "/nudge" partner request). The deliver step runs as the SDK's BASIC task through
// scheduler.TaskScheduler (SmpService, scheduler.TaskRunner), as in the copy.
// getMarketing is the SDK copy's getMarketing/createAndCacheMarketing: the stored card (MarketingDatabase "card" row:
// msgtype, data, expdt) rebuilt as a MarketingMessage through MarketingResources.parseAppData, cached by mid. (The SDK
// copy reads expdt with countRows, which counts a table's rows; the card's expdt column is what it means.)
package app.notification2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import app.error2.ConfigException;
import app.error2.NetworkException;
import app.error2.PermissionException;
import app.error2.StateException;
import app.error2.TimeoutException2;
import app.device2.DeviceInfo;
import app.error2.IoException;
import app.log.Logger2;
import app.notification.DefaultSettings;
import app.notification.DisplayState;
import app.notification.PushEventType;
import app.store.MarketingDatabase;
import app.device2.ResourceUtils;
import scheduler.AlarmTask;
import scheduler.TaskScheduler;
import scheduler.TaskType;

public final class SmpMessageDispatcher {
    public static final HashMap<String, MarketingMessage> marketingCache = new HashMap<>();

    private SmpMessageDispatcher() {
    }

    /** The SDK copy's handleMessage: store the card of a marketing push and queue its delivery. */
    public static void dispatch(Context context, String ppmt, int ttl) {
        if (context == null) {
            Logger2.error("h", "fail to handle message. context is null");
            return;
        }
        String mid;
        String type;
        String userdata;
        try {
            JSONObject json = new JSONObject(ppmt);
            mid = json.optString("mid", null);
            type = json.optString("type", null);
            userdata = json.optString("userdata", null);
        } catch (JSONException | NullPointerException e) {
            Logger2.error("h", "fail to handle message. invalid data. " + e);
            return;
        }
        try {
            int displayId = insertMarketing(context, mid, type, userdata);
            // A negative id: invalid mid, no database, the same card already stored, or an old
            // test/failed card that could not be cleared. No delivery feedback then.
            if (displayId < 0) {
                return;
            }
            deliverMarketing(context, mid, type, userdata, displayId, ttl);
        } catch (StateException e) {
            handleMessageError(e, context, mid);
        }
    }

    /** The failure event a card is marked failed with, by exception kind. */
    public static void handleMessageError(Exception e, Context context, String mid) {
        Logger2.warn("h", "fail to handle message " + mid + ". " + e);
        if (e instanceof NetworkException) {
            MarketingMessage.changeToFail(context, mid, PushEventType.CLIENT_INTERNAL_ERROR, "dberror");
        } else if (e instanceof PermissionException) {
            MarketingMessage.changeToFail(context, mid, PushEventType.UNSUPPORTED_TYPE, null);
        } else if (e instanceof StateException) {
            MarketingMessage.changeToFail(context, mid, PushEventType.WRONG_META_DATA, null);
        } else if (e instanceof TimeoutException2) {
            MarketingMessage.changeToFail(context, mid, PushEventType.CONSUME_FAIL, "fail_due_to_do_not_disturb_time");
        } else if (e instanceof IoException) {
            MarketingMessage.changeToFail(context, mid, PushEventType.REFERRER_VALIDATION_FAIL, null);
        } else {
            MarketingMessage.changeToFail(context, mid, PushEventType.CLIENT_INTERNAL_ERROR, null);
        }
    }

    /** The message of a newly delivered card, built from its data and cached by mid. */
    public static MarketingMessage createAndCacheMarketing(int displayId, Context context, String mid, String messageType, String data) throws ConfigException, NetworkException, TimeoutException2, PermissionException, StateException {
        if (context == null || TextUtils.isEmpty(mid)) {
            throw new ConfigException();
        }
        MarketingDatabase database = MarketingDatabase.open(context);
        if (database == null) {
            throw new NetworkException();
        }
        try {
            MarketingMessage message = MarketingResources.parseAppData(displayId, context, mid, messageType, data);
            message.expectedDisplayTime = database.getCardLong("expdt", mid);
            if (message.expectedDisplayTime <= 0) {
                message.updateDisplayTimeRange(context);
            }
            synchronized (marketingCache) {
                marketingCache.put(mid, message);
            }
            return message;
        } finally {
            database.close();
        }
    }

    /** A displayed card whose notification is gone counts as clicked; a visible one is checked again a day later. */
    public static void checkNotificationCleared(Context context, String mid) {
        MarketingDatabase database = MarketingDatabase.open(context);
        if (database == null) {
            Logger2.warn("h", "db open fail");
            return;
        }
        try {
            if (!DisplayState.DISPLAYED.equals(database.getCardState(mid))) {
                return;
            }
            if (DeviceInfo.isNotificationVisible(context, database.getNotificationId(mid))) {
                TaskScheduler.schedule(context, new AlarmTask(TaskType.CHECK_NOTIFICATION_CLEARED, null, mid), System.currentTimeMillis() + DefaultSettings.DAY_MILLIS_ALT, 0);
            } else {
                MarketingMessage.changeToGone(context, mid, true);
                FeedbackSender.addFeedback(context, mid, PushEventType.CLICKED, null);
            }
        } finally {
            database.close();
        }
    }

    /** A new card in INCOMP_RESOURCE; returns its display id, or -1. */
    public static int insertMarketing(Context context, String mid, String type, String data) throws StateException {
        if (TextUtils.isEmpty(mid) || mid.length() > 32) {
            Logger2.error("h", "fail to insert marketing. invalid mid");
            return -1;
        }
        MarketingDatabase database = MarketingDatabase.open(context);
        if (database == null) {
            Logger2.warn("h", "fail to insert marketing. db open fail");
            return -1;
        }
        try {
            // Test messages and failed cards are cleared first, so the same mid can come again.
            if ("test".equals(type) || mid.toLowerCase().endsWith("test") || DisplayState.FAILED.equals(database.getCardState(mid))) {
                if (!clearMarketingData(context, mid)) {
                    Logger2.warn("h", "fail to delete previous marketing");
                    return -1;
                }
            }
            if (database.hasMarketing(mid)) {
                Logger2.info("h", "already have the same marketing");
                return -1;
            }
            if (TextUtils.isEmpty(type) || type.length() > 20 || TextUtils.isEmpty(data) || data.length() > 10240) {
                database.insertCard(mid, null, null);
                throw new StateException();
            }
            return database.insertCard(mid, data, type);
        } finally {
            database.close();
        }
    }

    /** Removes a stored card: its shown notification, scheduled tasks, resource files, row and cache entry. */
    public static boolean clearMarketingData(Context context, String mid) {
        MarketingDatabase database = MarketingDatabase.open(context);
        if (database == null) {
            Logger2.warn("h", "fail to clear data. db open fail");
            return false;
        }
        try {
            if (!database.hasMarketing(mid)) {
                return true;
            }
            if (DisplayState.DISPLAYED.equals(database.getCardState(mid))) {
                try {
                    display.Notifier notifier = display.Notifier.of(getMarketing(context, mid).displayKey);
                    int notificationId = database.getNotificationId(mid);
                    if (notifier != null && notificationId > 0) {
                        notifier.clearNotification(context, notificationId);
                    }
                } catch (Exception e) {
                    Logger2.error("h", "fail to clear data. " + e);
                    return false;
                }
            }
            TaskScheduler.cancel(context, new AlarmTask(TaskType.BASIC, null, mid));
            TaskScheduler.cancel(context, new AlarmTask(TaskType.CLEAR, null, mid));
            TaskScheduler.cancel(context, new AlarmTask(TaskType.CHECK_NOTIFICATION_CLEARED, null, mid));
            ResourceUtils.deleteFile(ResourceUtils.resourceDir(context, mid));
            database.removeCard(mid);
            synchronized (marketingCache) {
                marketingCache.remove(mid);
            }
            return true;
        } finally {
            database.close();
        }
    }

    /** DELIVER feedback, then the deliver task (create the message, download its resources). */
    public static void deliverMarketing(Context context, String mid, String type, String userdata, int displayId, int deliverStatus) {
        FeedbackSender.addFeedback(context, mid, PushEventType.DELIVER, String.valueOf(deliverStatus));
        Bundle bundle = new Bundle();
        bundle.putString("marketing_sub_action", "deliver");
        bundle.putString("mid", mid);
        bundle.putString("msg_type", type);
        bundle.putString("userdata", userdata);
        bundle.putInt("display_id", displayId);
        TaskScheduler.run(context, new AlarmTask(TaskType.BASIC, bundle, mid));
    }

    public static MarketingMessage getMarketing(Context context, String mid) throws ConfigException, NetworkException, TimeoutException2, PermissionException, StateException {
        if (context == null || TextUtils.isEmpty(mid)) {
            Logger2.warn("h", "fail to get marketing. invalid params");
            throw new ConfigException();
        }
        MarketingMessage message;
        synchronized (marketingCache) {
            message = marketingCache.get(mid);
        }
        if (message == null) {
            MarketingDatabase database = MarketingDatabase.open(context);
            if (database == null) {
                Logger2.warn("h", "db open fail");
                throw new NetworkException();
            }
            try {
                String messageType;
                String data;
                synchronized (database) {
                    messageType = database.getStringValue("card", "msgtype", mid, "");
                    data = database.getStringValue("card", "data", mid, "");
                }
                message = MarketingResources.parseAppData(database.getNotificationId(mid), context, mid, messageType, data);
                message.expectedDisplayTime = database.getCardLong("expdt", mid);
            } finally {
                database.close();
            }
            synchronized (marketingCache) {
                marketingCache.put(mid, message);
            }
        }
        // A non-positive expectedDisplayTime means the display time has not been computed yet.
        if (message.expectedDisplayTime <= 0) {
            message.updateDisplayTimeRange(context);
        }
        return message;
    }
}
