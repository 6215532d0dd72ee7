/*
 * Receives marketing push payloads and moves each message through storage, optional server
 * enrichment, delivery and later cleanup. dispatch parses the JSON and stores a card row keyed by
 * the message id. It may replace the row's userdata with a fetched nudge response, then records a
 * DELIVER feedback and hands the message to a BASIC scheduled task. While a message is inside its
 * real-time window, its id sits in a shared preference set that doIncompleteRequest reads so it
 * can leave that message alone. Boot and update handling redisplays kept notifications, resumes
 * cards stuck in incomplete states, expires old cards and removes resource folders that have no
 * card.
 */
package app.notification2;

import app.pairs.TypedPair;

import app.holders.UserTimeData;

import keyvalue.ConcurrentMapWrapper;

import app.server.StatusInfo;

import app.notification.DefaultSettings;
import app.notification.DisplayState;
import app.notification.PushEventType;
import app.notification.TimeConstants;

import app.store.MarketingDatabase;

import app.error2.ConfigException;
import app.error2.IoException;
import app.error2.NetworkException;
import app.error2.PermissionException;
import app.error2.StateException;
import app.error2.TimeoutException2;

import app.dispatch.NudgeRequest;
import app.preferences.SmpPreferences;

import app.find.prefs.PrefsStore;

import app.device2.TimeOfDay;
import app.device2.DeviceInfo;
import app.device2.ResourceUtils;

import app.log.Logger2;

import task.TaskParcel;

import scheduler.AlarmTask;
import scheduler.TaskType;
import app.task.TimeUtils;
import app.task.CustomContentResult;

import app.notification2.PushUrl;

import app.util2.HelperUtils;

import app.attrs.SdkUtils;

import app.util3.ServerHelper;

import com.bumptech.glide.AbstractDecoder;

import display.Notifier;

import scheduler.TaskScheduler;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds static helpers only. Methods that touch storage open a MarketingDatabase handle for the
 * call and close it before returning, mostly in finally blocks.
 */
public abstract class SmpMessageDispatcher {
    /**
     * Parsed MarketingMessage objects keyed by mid. createAndCacheMarketing fills it, getMarketing
     * reads it first, and clearMarketingData evicts one mid at a time.
     */
    public static final HashMap marketingCache = new HashMap();
    /**
     * Wall-clock milliseconds of the last doIncompleteRequest run that passed its throttle. It
     * starts at 0, so the first call in a process is never throttled.
     */
    public static long lastIncompleteRequestTime = 0;

//---------------------------------------------------------------------------------------
// 1. FCM 메세지 수신/ 푸쉬 메세지 수신
//---------------------------------------------------------------------------------------

    public static void dispatch(final Context context, String data, int channelType) {

        // A null result means a null context, an empty payload or bad JSON, and parseAppData has
        // already logged it.
        PushAppData appData = parseAppData(context, data);
        if (appData == null) return;
        String mid = (String) appData.messageId;
        String userdata = (String) appData.userData;

        // Checked before the insert, so the mid is already in the real-time set while the card is
        // being stored.
        boolean realTimeMarketing = isRealTimeMarketingActive(context, mid, userdata);
        if (realTimeMarketing) startRealTimeMarketing(context, mid);

        try {
            // A negative key covers an invalid mid, a duplicate or a database open failure, each
            // already logged. The message is then dropped without feedback.
            int displayKey = insertMarketing(context, mid, (String) appData.messageType, userdata);
            if (displayKey < 0) {
                return;
            }
            String customContentUrl = (String) appData.customContentPath;
            // Only a non-empty path of at most 100 characters is fetched. A 101-character path is
            // ignored and the original userdata is delivered.
            if (!(TextUtils.isEmpty(customContentUrl) || customContentUrl.length() > 100)) {
                String newMessageData = requestCustomContent(context, appData);
                // requestCustomContent returns null on failure, and updateMarketingData returns
                // false for empty data. In that case the stored and delivered userdata stay as
                // received. On success, real-time eligibility is judged again against the new
                // data.
                if (updateMarketingData(context, mid, newMessageData)) {
                    realTimeMarketing = isRealTimeMarketingActive(context, mid, newMessageData);
                    if (realTimeMarketing) {
                        startRealTimeMarketing(context, mid);
                    } else {
                        finishRealTimeMarketing(context, mid);
                    }
                    userdata = newMessageData;
                }
            }

            // channelType becomes the leading field of the DELIVER feedback detail.
            deliverMarketing(context, appData, userdata, displayKey, channelType);
        } catch (StateException e) {
            handleMessageError(e, context, mid);
        } finally {
            // Runs on every exit path. If the recheck set the flag false, finishRealTimeMarketing
            // has already run in the else branch above.
            if (realTimeMarketing) {
                finishRealTimeMarketing(context, mid);
            }
        }
    }


    /**
     * Absent JSON keys become null fields rather than errors. Only a null context, an empty string
     * or a JSONException yields null, and each is logged twice: once for the cause and once as
     * invalid data.
     */
    public static PushAppData parseAppData(Context context, String data) {

        if (context == null) {
            Logger2.logError("h", "fail to handle message. context is null");
            return null;
        }
        PushAppData appData;
        if (TextUtils.isEmpty(data)) {
            Logger2.logError("b", "appdata is null");
            appData = null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // optString with a null fallback keeps a missing key as null instead of an empty
                // string.
                String mid = jsonObject.optString("mid", null);
                String unibusTargetUrl = jsonObject.optString("type", null);
                String userData = jsonObject.optString("userdata", null);

                String customContentUrl = jsonObject.optString("customContent", null);

                appData = new PushAppData(mid, unibusTargetUrl, userData, customContentUrl, 10);
            } catch (JSONException e) {
                Logger2.logError("b", "invalid appdata. " + e.toString());
                appData = null;
            }
        }
        if (appData != null) return appData;
        Logger2.logError("h", "fail to handle message. invalid data");
        return null;
    }

    /**
     * Only the "/nudge" path is supported. It sends a NudgeRequest carrying the mid and stored
     * uid, then builds the result from the original userdata and the server's JSON reply. It
     * returns the result data on success, or null after recording CUSTOM_CONTENT_REQUEST_FAILED
     * with a cause. customContentPath must be non-null, because a switch on a null String throws
     * NullPointerException; dispatch only calls this with a non-empty path.
     */
    public static String requestCustomContent(Context context, PushAppData appData) {

        SmpPreferences preferences = SmpPreferences.getInstance(context);
        CustomContentResult result;

        String customContentPath = (String) appData.customContentPath;
        final String mid = (String) appData.messageId;

        switch (customContentPath) {
            case "/nudge" :
                String uid = preferences.getUid();
                String customContentParam = (String) appData.userData;

                NudgeRequest nudgeRequest = new NudgeRequest();

                nudgeRequest.messageId = mid;
                nudgeRequest.userId = uid;

                // An empty uid fails before any network call, with cause "empty_uid".
                if (uid.isEmpty()) {
                    Logger2.logError("b", "uid is empty. cannot request custom content");
                    result = CustomContentResult.failure("empty_uid");
                } else {
                    result = null;
                }

                // A failure already set here leaves the switch without contacting the server.
                if (result != null) {
                    break;
                }
                StatusInfo response = ServerHelper.fetchBaseUrlAndSend(context, new PushUrl(nudgeRequest, 2), 10);
                String body = response.body;
                if (response.success) {
                    Logger2.logDebug("e", "custom content request success");
                    try {
                        JSONObject responseJson = new JSONObject(body);
                        // The userdata must itself be JSON. If it is not, or the reply body is
                        // not, the catch below records "invalid_custom_content_response".
                        JSONObject userData = new JSONObject(customContentParam);
                        result = TimeUtils.createCustomContentResult(mid, userData, responseJson);
                        break;
                    } catch (Exception e) {
                        Logger2.logError("e", "Fail to parse custom content response. " + e);
                        result = CustomContentResult.failure("invalid_custom_content_response");
                    }
                } else {
                    int errorCode = response.code;
                    if (body == null) {
                        body = "null";
                    }
                    Logger2.logError("e", "Fail to handle custom content request. error code:" + errorCode + ", error msg:" + body);
                    // Spaces in the body become underscores. Code 500 with body "Server Error"
                    // gives cause "500_Server_Error", and a null body gives "500_null".
                    result = CustomContentResult.failure(errorCode + "_" + body.replaceAll(" ", "_"));
                }
                break;
            default :
                Logger2.logError("h", "invalid custom content path");
                result = CustomContentResult.failure("invalid_custom_content_path");
                break;
        }
        // Every branch leaves result non-null, so this read always has a value.
        if (result.success) {
            return (String) result.data;
        }

        Logger2.logError("h", "fail to handle custom content");
        if (!result.success) {
            String cause = (String) result.cause;
            FeedbackSender.addFeedback(context, mid, PushEventType.CUSTOM_CONTENT_REQUEST_FAILED, cause);
        }
        return null;
    }

    /**
     * Maps the exception's class to a failure event, testing in the listed order so the first
     * match wins. Anything unmatched falls back to CLIENT_INTERNAL_ERROR with no cause. Only the
     * NetworkException and TimeoutException2 cases pass a cause string to changeToFail.
     */
    public static void handleMessageError(Exception e, Context context, String str) {
        if (e instanceof NetworkException) {
            Logger2.logWarning("h", str, "fail to handle message. db error. " + e);
            MarketingMessage.changeToFail(context, str, PushEventType.CLIENT_INTERNAL_ERROR, "dberror");
        } else if (e instanceof ConfigException) {
            Logger2.logWarning("h", str, "fail to handle message. internal error");
            MarketingMessage.changeToFail(context, str, PushEventType.CLIENT_INTERNAL_ERROR, null);
        } else if (e instanceof PermissionException) {
            Logger2.logWarning("h", str, "fail to handle message. not supported type");
            MarketingMessage.changeToFail(context, str, PushEventType.UNSUPPORTED_TYPE, null);
        } else if (e instanceof StateException) {
            Logger2.logWarning("h", str, "fail to handle message. wrong meta data");
            MarketingMessage.changeToFail(context, str, PushEventType.WRONG_META_DATA, null);
        } else if (e instanceof TimeoutException2) {
            Logger2.logWarning("h", str, "fail to handle message. display not available due to do not disturb time");
            MarketingMessage.changeToFail(context, str, PushEventType.CONSUME_FAIL, "fail_due_to_do_not_disturb_time");
        } else if (e instanceof IoException) {
            Logger2.logWarning("h", str, "fail to handle message. invalid referrer");
            MarketingMessage.changeToFail(context, str, PushEventType.REFERRER_VALIDATION_FAIL, null);
        } else {
            Logger2.logWarning("h", str, "fail to handle message. unknown exception");
            MarketingMessage.changeToFail(context, str, PushEventType.CLIENT_INTERNAL_ERROR, null);
        }
    }


    /**
     * Runs in three phases. First it redisplays qualifying notifications that were showing. Then
     * it marks every other card with mdt at or above zero as gone and sends a system-event
     * feedback for those whose target time is still ahead. Finally it runs the incomplete-request,
     * expiry and resource sweeps. isBoot only selects the feedback cause.
     */
    public static void handleMarketingsOnBootOrUpdate(Context context, boolean isBoot) {
        HashMap hashMap = new HashMap();
        MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
        ArrayList displayedIds;
        if (marketingDatabase == null) {
            Logger2.logError("h", "getDisplayedMarketings. dbHandler null");
            displayedIds = new ArrayList();
        } else {
            try {
                // A null list from the database is treated as empty, so the redisplay phase simply
                // does nothing.
                displayedIds = marketingDatabase.getDisplayedIds();
                if (displayedIds == null) {
                    Logger2.logError("h", "getDisplayedMarketings. fail to get marketings");
                    displayedIds = new ArrayList();
                }
            } finally {
                marketingDatabase.close();
            }
        }
        Iterator it = displayedIds.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            try {
                MarketingMessage marketing = getMarketing(context, str);
                // Only messages with display key "1", marked undeletable and on channel type 1 are
                // kept, and only when DeviceInfo.isSppPushApp is true. Any exception from
                // getMarketing skips that id silently. Keying by messageId collapses duplicates.
                if ("1".equals(marketing.displayKey) && marketing.undeletable && DeviceInfo.isSppPushApp(context) && marketing.channelType == 1) {
                    hashMap.put(marketing.messageId, marketing);
                }
            } catch (Exception unused) {
            }
        }
        // Iterates a copy of the map's values, and display2 is called with false for each.
        Iterator it2 = new ArrayList(hashMap.values()).iterator();
        while (it2.hasNext()) {
            ((MarketingMessage) it2.next()).display2(context, false);
        }
        MarketingDatabase cardDatabase = MarketingDatabase.open(context);
        if (cardDatabase == null) {
            Logger2.logError("h", "handleDisplayedMarketingsWhenBootOrUpdate. dbHandler null");
        } else {
            ArrayList mids;
            synchronized (cardDatabase) {
                mids = new ArrayList();
                Cursor cursor = null;
                try {
                    // Selects every card whose mdt column is at least 0, under the handle's lock.
                    cursor = ((SQLiteDatabase) cardDatabase.database)
                            .query("card", new String[]{"mid"}, "mdt>=?", new String[]{String.valueOf(0)},
                            null, null, null);
                    while (cursor.moveToNext()) {
                        mids.add(cursor.getString(0));
                    }
                } catch (Exception e) {
                    Logger2.logError("a", "db error. " + e.toString());
                } finally {
                    MarketingDatabase.closeCursor(cursor);
                }
            }
            Iterator it3 = mids.iterator();
            while (it3.hasNext()) {
                String mid = (String) it3.next();
                // Cards redisplayed above keep their state; all others are changed to gone with
                // the false flag.
                if (!hashMap.containsKey(mid)) {
                    MarketingMessage.changeToGone(context, mid, false);
                }
                try {
                    MarketingMessage marketing = getMarketing(context, mid);
                    // The target is the scheduled time, converted when timeType is "local". A zero
                    // value falls back to getDisplayUntil(). For example, scheduledTime 0 makes j
                    // the display-until time.
                    long j = "local".equals(marketing.timeType) ? TimeUtils.convertLocalMillis(marketing.scheduledTime) : marketing.scheduledTime;
                    if (j == 0) {
                        j = marketing.getDisplayUntil();
                    } else if ("local".equals(marketing.timeType)) {
                        j = TimeUtils.convertLocalMillis(marketing.scheduledTime);
                    } else {
                        j = marketing.scheduledTime;
                    }
                    // Only a target still in the future produces SYSTEM_EVENT_RECEIVED, with cause
                    // "reboot" or "app_update".
                    if (j > System.currentTimeMillis()) {
                        FeedbackSender.addFeedback(context, mid, PushEventType.SYSTEM_EVENT_RECEIVED, isBoot ? "reboot" : "app_update");
                    }
                } catch (Exception e) {
                    Logger2.logWarning("h", mid, "handleDisplayedMarketingsWhenBootOrUpdate. error while parsing " + e);
                }
            }
            cardDatabase.close();
        }
        // These sweeps run after the state changes above, so they see cards already marked gone.
        doIncompleteRequest(context);
        deleteOverdatedMarketings(context);
        deleteUnusedResources(context);
    }

    /**
     * Throttled by lastIncompleteRequestTime. It reads every card's state and resumes work for
     * cards left mid-way: status polling, resource download or display. Displayed cards past their
     * display-until time have their display data cleared. Mids in the real-time set are skipped.
     */
    public static void doIncompleteRequest(Context context) {
        MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
        if (marketingDatabase == null) {
            Logger2.logError("h", "doIncompleteRequest. dbHandler null");
            return;
        }
        long lastTime = lastIncompleteRequestTime;
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - lastTime;
        // A call that comes sooner than FIVE_MINUTES_MILLIS after the last accepted run returns
        // here, with the handle closed.
        if (TimeConstants.FIVE_MINUTES_MILLIS > elapsed) {
            Logger2.logDebug("h", "doIncompleteRequest. execution time is too short");
            marketingDatabase.close();
            return;
        }
        // The timestamp is stored before any work, so a run that later throws still counts toward
        // the throttle.
        lastIncompleteRequestTime = currentTimeMillis;
        HashMap marketingMidsAndStates;
        synchronized (marketingDatabase) {
            marketingMidsAndStates = new HashMap();
            Cursor cursor = null;
            try {
                cursor = ((SQLiteDatabase) marketingDatabase.database)
                        .query("card", new String[]{"mid", "state"}, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    String mid = cursor.getString(0);
                    String state = cursor.getString(1);
                    if (mid != null && state != null) {
                        // Rows whose mid or state is null are dropped. Other state names go
                        // through DisplayState.fromName.
                        marketingMidsAndStates.put(mid, DisplayState.fromName(state));
                    }
                }
            } catch (Exception e) {
                Logger2.logError("a", e.toString());
            } finally {
                MarketingDatabase.closeCursor(cursor);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) marketingMidsAndStates.entrySet()) {
            String str = (String) entry.getKey();
            // dispatch is handling this mid in its real-time window, so resuming it here would run
            // it twice.
            if (PrefsStore.getInstance(context).isInRealtimeSet(str)) {
                Logger2.logDebug("h", "doIncompleteRequest. skip " + str + ". It is already running in FcmService");
                continue;
            }
            DisplayState state = (DisplayState) entry.getValue();
            DisplayState displayState = DisplayState.INCOMP_DISPLAY;
            DisplayState displayState2 = DisplayState.INCOMP_RESOURCE;
            DisplayState displayState3 = DisplayState.INCOMP_GET_STATUS_API;
            // Only the three incomplete states and DISPLAYED are acted on. Every other state is
            // left as it is.
            if (!displayState3.equals(state) && !displayState2.equals(state) && !displayState.equals(state)
                    && !DisplayState.DISPLAYED.equals(state)) {
                continue;
            }
            try {
                Logger2.logInfo("h", str, "Incomplete Request. state:" + state);
                MarketingMessage marketing = getMarketing(context, str);
                // A card stuck at the status API resumes screen-on listening and reschedules its
                // status update.
                if (displayState3.equals(state)) {
                    marketing.startScreenOnListening(context);
                    marketing.scheduleStatusUpdate(context);
                } else if (displayState2.equals(state)) {
                    // A card stuck on resources gets a BASIC alarm due now, with sub action
                    // "download_res" and the mid as key.
                    Bundle bundle = new Bundle();
                    bundle.putString("marketing_sub_action", "download_res");
                    TaskScheduler.schedule(context, new AlarmTask(TaskType.BASIC, bundle, str), System.currentTimeMillis(), 0);
                } else if (displayState.equals(state)) {
                    // A card stuck before display resumes listening and requests display again.
                    marketing.startScreenOnListening(context);
                    marketing.requestDisplay(context);
                } else if (marketing.getDisplayUntil() <= System.currentTimeMillis()) {
                    marketing.clearDisplayData(context);
                }
            } catch (Exception e) {
                // getMarketing throws its checked exceptions undeclared, so they are told apart here
                if (e instanceof NetworkException) {
                    MarketingMessage.changeToFail(context, str, PushEventType.CLIENT_INTERNAL_ERROR, "dberror");
                } else if (e instanceof ConfigException) {
                    MarketingMessage.changeToFail(context, str, PushEventType.CLIENT_INTERNAL_ERROR, null);
                } else if (e instanceof PermissionException) {
                    MarketingMessage.changeToFail(context, str, PushEventType.UNSUPPORTED_TYPE, null);
                } else if (e instanceof StateException) {
                    MarketingMessage.changeToFail(context, str, PushEventType.WRONG_META_DATA, null);
                } else if (e instanceof TimeoutException2) {
                    MarketingMessage.changeToFail(context, str, PushEventType.CONSUME_FAIL, "fail_due_to_do_not_disturb_time");
                } else {
                    // Any other exception, a runtime one, propagates and ends the loop.
                    marketingDatabase.close();
                    throw (RuntimeException) e;
                }
            }
        }
        marketingDatabase.close();
    }

    /**
     * Expires cards that isMarketingOverdated reports as past the week limit. Cards in other
     * states are deleted outright. Displayed or incomplete cards instead get one more day before
     * deletion, so their feedback can still go out; incomplete ones are marked failed first.
     */
    public static void deleteOverdatedMarketings(Context context) {
        MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
        if (marketingDatabase != null) {
            ArrayList midsForMarketings;
            synchronized (marketingDatabase) {
                midsForMarketings = new ArrayList();
                Cursor cursor = null;
                try {
                    cursor = ((SQLiteDatabase) marketingDatabase.database)
                            .query("card", new String[]{"mid"}, null, null, null, null, null);
                    while (cursor.moveToNext()) {
                        midsForMarketings.add(cursor.getString(0));
                    }
                } catch (Exception e) {
                    Logger2.logError("a", "db error. " + e.toString());
                } finally {
                    MarketingDatabase.closeCursor(cursor);
                }
            }
            for (int i = 0; i < midsForMarketings.size(); i++) {
                String str = (String) midsForMarketings.get(i);
                try {
                    // A ConfigException, for example a negative received time, skips the card with
                    // a warning instead of deleting it.
                    if (!isMarketingOverdated(context, str)) {
                        continue;
                    }
                } catch (ConfigException e) {
                    Logger2.logWarning("h", str, "fail to delete overdated marketings:" + e.getMessage());
                    continue;
                }
                DisplayState cardState = marketingDatabase.getCardState(str);
                DisplayState displayState = DisplayState.INCOMP_DISPLAY;
                DisplayState displayState2 = DisplayState.INCOMP_RESOURCE;
                DisplayState displayState3 = DisplayState.INCOMP_GET_STATUS_API;
                // Displayed cards keep their row; only the display data is cleared.
                if (DisplayState.DISPLAYED.equals(cardState)) {
                    MarketingMessage marketing;
                    try {
                        // If the message cannot be loaded, the card is left untouched until the
                        // next sweep.
                        marketing = getMarketing(context, str);
                    } catch (Exception e) {
                        continue;
                    }
                    Logger2.logVerbose("h", str, "overdated but delete later to send feedback");
                    marketing.clearDisplayData(context);
                    // keep the record one more day so the feedback can still be sent
                    long receivedTime = System.currentTimeMillis() - DefaultSettings.WEEK_MILLIS + TimeConstants.DAY_MILLIS;
                    synchronized (marketingDatabase) {
                        // The new received time is now − WEEK_MILLIS + DAY_MILLIS.
                        // isMarketingOverdated compares the current time against that value plus
                        // WEEK_MILLIS, which equals now + DAY_MILLIS, so the card qualifies again
                        // one day later unless its start time is later still.
                        marketingDatabase.updateCard(receivedTime, "mrt", str);
                    }
                } else if (!displayState3.equals(cardState) && !displayState2.equals(cardState) && !displayState.equals(cardState)) {
                    clearMarketingData(context, str);
                } else {
                    Logger2.logVerbose("h", str, "overdated but delete later to send feedback");
                    // The failure reason is picked in order: power saving first, then data saver,
                    // then a plain CONSUME_FAIL.
                    if (DeviceInfo.isPowerSaveOn(context)) {
                        MarketingMessage.changeToFail(context, str, PushEventType.POWER_SAVING_MODE, null);
                    } else if (DeviceInfo.isDataSaverOn(context)) {
                        MarketingMessage.changeToFail(context, str, PushEventType.DATA_SAVER_MODE, null);
                    } else {
                        MarketingMessage.changeToFail(context, str, PushEventType.CONSUME_FAIL, null);
                    }
                    // keep the record one more day so the feedback can still be sent
                    long receivedTime = System.currentTimeMillis() - DefaultSettings.WEEK_MILLIS + TimeConstants.DAY_MILLIS;
                    synchronized (marketingDatabase) {
                        // Same one-day extension as for displayed cards, applied after the failure
                        // is recorded.
                        marketingDatabase.updateCard(receivedTime, "mrt", str);
                    }
                }
            }
            marketingDatabase.close();
        }
    }

    /**
     * Removes a message's notification, alarms, resource folder, card row and cache entry. It
     * returns true when the mid has no card at all. It returns false for a null context, an empty
     * mid, a database open failure, or any error while cancelling the notification.
     */
    public static boolean clearMarketingData(Context context, String mid) {
        if (context == null || TextUtils.isEmpty(mid)) {
            Logger2.logWarning("h", mid, "fail to clear data. invalid params");
            return false;
        }
        MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
        if (marketingDatabase == null) {
            Logger2.logWarning("h", mid, "fail to clear data. db open fail");
            return false;
        }
        try {
            if (!marketingDatabase.hasMarketing(mid)) {
                return true;
            }
            // Only a displayed card can have a notification to cancel.
            if (DisplayState.DISPLAYED.equals(marketingDatabase.getCardState(mid))) {
                try {
                    String displayKey = getMarketing(context, mid).displayKey;
                    Notifier DcopCategoryName = Notifier.of(displayKey);
                    int notificationId = marketingDatabase.getNotificationId(mid);
                    // The notification is cancelled only when a Notifier exists for the display
                    // key and the stored id is positive.
                    if (!(DcopCategoryName == null || notificationId <= 0)) {
                        DcopCategoryName.clearNotification(context, notificationId);
                    }
                } catch (Exception e) {
                    Logger2.logError("h", "fail to clear data. " + e);
                    // Returning here, before any deletion, leaves the card and its data in place.
                    // insertMarketing treats this as a reason to reject the new message.
                    return false;
                }
            }
            // The cache entry is evicted after the row is removed, so a later getMarketing goes to
            // the database instead of returning the old object.
            cancelMarketingActions(context, mid);
            ResourceUtils.deleteFile(ResourceUtils.resourceDir(context, mid));
            marketingDatabase.removeCard(mid);
            marketingCache.remove(mid);
            Logger2.logVerbose("h", mid, "successfully delete all related data");
            return true;
        } finally {
            marketingDatabase.close();
        }
    }

    /**
     * Cancels the BASIC, CLEAR and CHECK_NOTIFICATION_CLEARED alarms for the mid. The AlarmTask
     * values carry only type and mid, with no bundle.
     */
    public static void cancelMarketingActions(Context context, String mid) {
        TaskScheduler.cancel(context, new AlarmTask(TaskType.BASIC, null, mid));
        TaskScheduler.cancel(context, new AlarmTask(TaskType.CLEAR, null, mid));
        TaskScheduler.cancel(context, new AlarmTask(TaskType.CHECK_NOTIFICATION_CLEARED, null, mid));
    }

    /**
     * Scans the "ppmt" folder under the app's files directory and deletes each entry whose name is
     * not a stored mid. It does nothing when the context is null, the folder is missing, listFiles
     * returns null, or the database cannot be opened.
     */
    public static void deleteUnusedResources(Context context) {
        if (context != null) {
            String str = HelperUtils.concatStrings(context.getApplicationContext().getFilesDir().getPath(), "/ppmt");
            File file = new File(str);
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
                    if (marketingDatabase != null) {
                        for (File file2 : listFiles) {
                            if (!marketingDatabase.hasMarketing(file2.getName())) {
                                Logger2.trace("h", "delete unused resource[" + file2.getPath() + "]");
                                ResourceUtils.deleteFile(str + "/" + file2.getName());
                            }
                        }
                        marketingDatabase.close();
                    }
                }
            }
        }
    }

    /**
     * Returns the cached object when present. Otherwise it reads msgtype and data from the card,
     * defaulting each to an empty string, and builds and caches a new object. It throws
     * ConfigException for a null context or empty mid, NetworkException when the database cannot
     * be opened, and passes on whatever parsing throws.
     */
    public static MarketingMessage getMarketing(Context context, String str) throws NetworkException, TimeoutException2, ConfigException, PermissionException, StateException {
        if (context == null || TextUtils.isEmpty(str)) {
            Logger2.logWarning("h", str, "fail to get marketing. invalid params");
            throw new ConfigException();
        }
        MarketingMessage marketingMessage = (MarketingMessage) marketingCache.get(str);
        if (marketingMessage == null) {
            MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
            if (marketingDatabase == null) {
                Logger2.logWarning("h", str, "db open fail");
                throw new NetworkException();
            }
            try {
                String messageType;
                synchronized (marketingDatabase) {
                    messageType = marketingDatabase.getStringValue("card", "msgtype", str, "");
                }
                String data;
                synchronized (marketingDatabase) {
                    data = marketingDatabase.getStringValue("card", "data", str, "");
                }
                marketingMessage = createAndCacheMarketing(marketingDatabase.getNotificationId(str), context, str, messageType, data);
            } finally {
                marketingDatabase.close();
            }
        }
        // A cached object whose expected display time is still 0 or negative gets its display
        // range recomputed on every fetch.
        if (marketingMessage.expectedDisplayTime <= 0) {
            marketingMessage.updateDisplayTimeRange(context);
        }
        return marketingMessage;
    }

    /**
     * Parses the stored type and data into a MarketingMessage and copies the card's expdt value
     * onto it. The display range is computed when expdt is 0 or negative. The result goes into the
     * cache, replacing any older object for the same mid.
     */
    public static MarketingMessage createAndCacheMarketing(int id, Context context, String mid, String messageType, String data) throws NetworkException, TimeoutException2, ConfigException, PermissionException, StateException {
        MarketingMessage marketingMessage;
        if (context == null || TextUtils.isEmpty(mid)) {
            Logger2.logWarning("h", mid, "fail to get marketing. invalid params");
            throw new ConfigException();
        }
        MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
        if (marketingDatabase != null) {
            try {
                marketingMessage = SdkUtils.parseAppData(id, context, mid, messageType, data);

                long countRows;
                synchronized (marketingDatabase) {
                    countRows = marketingDatabase.getCardLong("expdt", mid);
                }
                marketingMessage.expectedDisplayTime = countRows;
                if (countRows <= 0) {
                    marketingMessage.updateDisplayTimeRange(context);
                }
                marketingCache.put(mid, marketingMessage);
            } finally {
                marketingDatabase.close();
            }
        } else {
            Logger2.logError("h", "db open fail");
            throw new NetworkException();
        }
        return marketingMessage;
    }

    /**
     * Only a DISPLAYED card is checked. A visible notification schedules this check again after
     * DAY_MILLIS_ALT. A cleared one moves the card to gone with the true flag and sends CLICKED
     * feedback.
     */
    public static void checkNotificationCleared(Context context, String mid) {
        MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
        if (marketingDatabase == null) {
            Logger2.logWarning("h", mid, "db open fail");
            return;
        }
        DisplayState cardState = marketingDatabase.getCardState(mid);
        if (!DisplayState.DISPLAYED.equals(cardState)) {
            Logger2.logNotice("h", mid, "checkNotificationCleared. not displayed state. ignore this");
            marketingDatabase.close();
            return;
        }
        int notificationId = marketingDatabase.getNotificationId(mid);
        if (DeviceInfo.isNotificationVisible(context, notificationId)) {
            Logger2.logInfo("h", mid, "checkNotificationCleared. notification is visible");
            TaskScheduler.schedule(context, new AlarmTask(TaskType.CHECK_NOTIFICATION_CLEARED, null, mid), System.currentTimeMillis() + DefaultSettings.DAY_MILLIS_ALT, 0);
        } else {
            Logger2.logInfo("h", mid, "checkNotificationCleared. notification is cleared. generate click feedback");
            MarketingMessage.changeToGone(context, mid, true);
            FeedbackSender.addFeedback(context, mid, PushEventType.CLICKED, null);
        }
        marketingDatabase.close();
    }


    /**
     * A card is overdated once a week has passed since the later of its received time (mrt) and
     * its start time. It throws ConfigException for a null argument, a database open failure or a
     * negative received time.
     */
    public static boolean isMarketingOverdated(Context context, String mid) throws ConfigException {

        if (context == null || mid == null) {
            Logger2.logWarning("h", mid, "invalid params");
            throw new ConfigException();
        }
        MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
        if (marketingDatabase != null) {
            try {
                long countRows;
                synchronized (marketingDatabase) {
                    countRows = marketingDatabase.getCardLong("mrt", mid);
                }
                if (countRows < 0) {
                    Logger2.logWarning("h", mid, "fail to get marketing received time");
                    throw new ConfigException();
                }
                try {
                    MarketingMessage marketingMessage = getMarketing(context, mid);
                    // Any failure to load the message is ignored and the received time alone is
                    // used. A "local" start time is converted before the comparison.
                    long epochMillis = "local".equals(marketingMessage.timeType) ? TimeUtils.convertLocalMillis(marketingMessage.startTime) : marketingMessage.startTime;
                    if (epochMillis > countRows) {
                        countRows = epochMillis;
                    }
                } catch (Exception unused) {
                }
                // With mrt = R and a start of R + 2·DAY_MILLIS, the card becomes overdated when
                // now ≥ R + 2·DAY_MILLIS + WEEK_MILLIS.
                boolean z = System.currentTimeMillis() >= countRows + DefaultSettings.WEEK_MILLIS;
                return z;
            } finally {
                marketingDatabase.close();
            }

        } else {
            Logger2.logWarning("h", mid, "db open fail");
            throw new ConfigException();
        }
    }


    /**
     * Records DELIVER feedback whose detail is deliverStatus, a "|" and the AbstractDecoder debug
     * status. For example, channel 1 gives "1|" followed by the status. It then runs a BASIC task
     * immediately whose bundle carries the mid, type, final userdata and the display key from
     * insertMarketing.
     */
    public static void deliverMarketing(Context context, PushAppData appData, String userdata, int displayId, int deliverStatus) {
        String mid = (String) appData.messageId;
        StringBuilder sb = new StringBuilder();
        sb.append(deliverStatus);
        sb.append("|");
        sb.append(AbstractDecoder.buildDebugStatus(context));
        FeedbackSender.addFeedback(context, mid, PushEventType.DELIVER, sb.toString());
        Bundle bundle = new Bundle();
        bundle.putString("marketing_sub_action", "deliver");
        bundle.putString("mid", mid);
        bundle.putString("msg_type", (String) appData.messageType);
        bundle.putString("userdata", userdata);
        bundle.putInt("display_id", displayId);
        TaskScheduler.run(context, new AlarmTask(TaskType.BASIC, bundle, mid));
    }


    /**
     * Returns the insertCard result, or -1 when the mid is invalid, already stored, or the
     * database cannot be opened. It throws StateException for bad type or data after leaving a
     * placeholder row.
     */
    public static int insertMarketing(Context context, String mid, String type, String data) throws StateException {

        // The mid must be 1 to 32 characters; a 33-character mid is rejected with -1.
        if (!TextUtils.isEmpty(mid) && mid.length() <= 32) {
            MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
            if (marketingDatabase != null) {
                try {
                    // Test messages are removed first so the same mid can be sent again. A message
                    // counts as a test when its type is "test" or its mid ends in "test" ignoring
                    // case, as in "promoTEST". A previously FAILED card is removed the same way.
                    // If the removal fails, the new message is dropped.
                    if (("test".equals(type) || mid.toLowerCase().endsWith("test")) || DisplayState.FAILED.equals(marketingDatabase.getCardState(mid))) {
                        boolean clearMarketingData = clearMarketingData(context, mid);
                        if (!clearMarketingData) {
                            Logger2.logWarning("h", mid, "fail to delete previous marketing");
                            return -1;
                        }
                    }
                    // A card already stored for this mid is not overwritten.
                    if (marketingDatabase.hasMarketing(mid)) {
                        Logger2.logNotice("h", mid, "already have the same marketing");
                        return -1;
                    } else if (TextUtils.isEmpty(type) || type.length() > 20 || TextUtils.isEmpty(data) || data.length() > 10240) {
                        // The row holds only the mid. dispatch then passes the thrown
                        // StateException to handleMessageError, which marks this mid with
                        // WRONG_META_DATA.
                        marketingDatabase.insertCard(mid, null, null);
                        throw new StateException();
                    } else {
                        return marketingDatabase.insertCard(mid, data, type);
                    }
                } finally {
                    marketingDatabase.close();
                }
            } else {
                Logger2.logWarning("h", mid, "fail to insert marketing. db open fail");
                return -1;
            }
        } else {
            Logger2.logError("h", "fail to insert marketing. invalid mid");
            return -1;
        }
    }

    /**
     * Counts card rows selected by state through the cursor's row count. It returns 0 when the
     * database cannot be opened or an exception is caught.
     */
    public static long countIncompleteMarketings(Context context) {
        MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
        long count = 0L;
        if (marketingDatabase != null) {
            synchronized (marketingDatabase) {
                Cursor cursor = null;
                try {
                    cursor = ((SQLiteDatabase) marketingDatabase.database)
                            .query("card", new String[]{"mid"}, "state=? OR state=? OR state=? OR state=?",
                            new String[]{"INCOMP_DISPLAY", "INCOMP_RESOURCE", "INCOMP_GET_STATUS_API"},
                            null, null, null, null);
                    count = cursor.getCount();
                } catch (Exception e) {
                    Logger2.logError("a", "db error. " + e.toString());
                } finally {
                    MarketingDatabase.closeCursor(cursor);
                }
            }
            marketingDatabase.close();
            return count;
        }
        return 0L;
    }

    /**
     * Overwrites the card's data column. It returns false when the database cannot be opened or
     * the data is empty, and dispatch then keeps the original userdata.
     */
    public static boolean updateMarketingData(Context context, String mid, String data) {
        MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
        if (marketingDatabase == null) {
            Logger2.logWarning("h", mid, "fail to insert marketing. db open fail");
            return false;
        } else if (TextUtils.isEmpty(data)) {
            Logger2.logWarning("h", mid, "fail to insert marketing. invalid data");
            marketingDatabase.close();
            return false;
        } else {
            try {
                synchronized (marketingDatabase) {
                    return marketingDatabase.updateCard(data, "data", mid);
                }
            } finally {
                marketingDatabase.close();
            }

        }
    }


    /**
     * Is true only for the "fcm" push type when three conditions hold: now lies inside the ttl
     * window, outside the do-not-disturb time range, and inside the display time range. Bad
     * userdata JSON gives false.
     */
    public static boolean isRealTimeMarketingActive(Context context, String str, String userData) {
        String ptype1 = SmpPreferences.getInstance(context).getPtype();
        boolean isActive = false;
        if ("fcm".equals(ptype1)) {
            UserTimeData userTimeData;
            try {
                userTimeData = SdkUtils.parseUserTimeData(str, new JSONObject(userData));
            } catch (Exception e) {
                Logger2.logError("h", "check realtime marketing fail : parsing error. " + e);
                return false;
            }

            TypedPair serverTimeData = (TypedPair) userTimeData.displayTime;
            TypedPair localTimeData = (TypedPair) userTimeData.ttl;
            // Converted in place on the freshly parsed object. With "local" the ttl bounds are
            // converted; otherwise the display times of day are converted to local.
            if ("local".equals(userTimeData.timeBase)) {
                localTimeData.first = TimeUtils.convertLocalMillis((Long) localTimeData.first);
                localTimeData.second = TimeUtils.convertLocalMillis((Long) localTimeData.second);
            } else {
                serverTimeData.first = TimeUtils.toLocalTimeOfDay((TimeOfDay) serverTimeData.first);
                serverTimeData.second = TimeUtils.toLocalTimeOfDay((TimeOfDay) serverTimeData.second);
            }

            long currentTimeMillis = System.currentTimeMillis();
            // Both ttl bounds are inclusive. A ttl of [start, end] with now equal to end still
            // passes.
            if (currentTimeMillis >= (Long) localTimeData.first && (Long) localTimeData.second >= currentTimeMillis) {
                TimeOfDay serverStartDate = (TimeOfDay) serverTimeData.first;
                TimeOfDay serverEndDate = (TimeOfDay) serverTimeData.second;
                TypedPair localTimeData2 = (TypedPair) userTimeData.doNotDisturbTime;
                // Do-not-disturb wins: inside that range the result stays false even within the
                // display window.
                if (!TimeUtils.isInTimeRange((TimeOfDay) localTimeData2.first, (TimeOfDay) localTimeData2.second, currentTimeMillis)) {
                    isActive = TimeUtils.isInTimeRange(serverStartDate, serverEndDate, currentTimeMillis);
                }
                Logger2.logInfo("h", str, "real time marketing : " + isActive);
            }
        }
        return isActive;
    }


    /**
     * Adds the mid to the real-time set, resets the retry counter to 0 and schedules the
     * complementary FCM service event TWENTY_MINUTES_MILLIS ahead. A mid already in the set
     * returns early, without rescheduling or resetting.
     */
    public static void startRealTimeMarketing(Context context, String mid) {
        Logger2.logInfo("h", mid, "start real time marketing");

        PrefsStore sPreferences;
        sPreferences = PrefsStore.getInstance(context);

        if (sPreferences.isInRealtimeSet(mid)) {
            Logger2.logInfo("h", mid, "real time marketing already running");
            return;
        }

        synchronized (sPreferences) {
            if (TextUtils.isEmpty("running_realtime_mid_in_fcmservice")) {
                Logger2.logError("j", "putStringSet error. key null");
            } else {
                String value = mid == null ? "" : mid;
                // A null mid is stored as an empty string.
                sPreferences.addRealtimeMid(value);
            }
        }

        ConcurrentMapWrapper retryPreferences = SmpPreferences.getInstance(context);
        synchronized (retryPreferences) {
            retryPreferences.putInt(0, "fcm_service_retry_count");
        }
        TaskScheduler.schedule(context, new TaskParcel(20, TaskType.FCM_SERVICE_COMPLEMENTARY_EVENT, null), System.currentTimeMillis() + TimeConstants.TWENTY_MINUTES_MILLIS, 0);
    }

    /**
     * Does nothing if the mid is not in the real-time set. Otherwise it cancels the complementary
     * event unless other real-time messages remain, resets the retry counter and removes the mid.
     */
    public static void finishRealTimeMarketing(Context context, String mid) {
        Logger2.logInfo("h", mid, "finish real time marketing");
        PrefsStore sPreferences;
        sPreferences = PrefsStore.getInstance(context);
        if (!sPreferences.isInRealtimeSet(mid)) {
            Logger2.logInfo("h", mid, "real time marketing already finished");
            return;
        }
        // The count is read before this mid is removed, so a count of 1 means this mid is the only
        // one running.
        if (sPreferences.getKeyCount() > 1) {
            Logger2.logInfo("h", mid, "multiple real-time marketings are running. do not cancel FCM_SERVICE_COMPLEMENTARY_EVENT alarm");
        } else {
            TaskScheduler.cancel(context, new TaskParcel(20, TaskType.FCM_SERVICE_COMPLEMENTARY_EVENT, null));
        }
        ConcurrentMapWrapper retryPreferences = SmpPreferences.getInstance(context);
        synchronized (retryPreferences) {
            retryPreferences.putInt(0, "fcm_service_retry_count");
        }
        synchronized (sPreferences) {
            String str = "running_realtime_mid_in_fcmservice";
            if (TextUtils.isEmpty(str)) {
                Logger2.logError("j", "removeStringSet error. key null");
            } else {
                // Removal comes last, after the alarm decision, which relies on this mid still
                // being counted.
                sPreferences.removeRealtimeMid(mid);
            }
        }
    }


}
