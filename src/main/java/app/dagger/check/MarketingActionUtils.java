package app.dagger.check;

import app.error2.ConfigException;
import app.error2.NetworkException;
import app.error2.PermissionException;
import app.error2.StateException;
import app.error2.TimeoutException2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.AbstractDecoder;

import app.notification2.FeedbackSender;
import app.notification2.SmpMessageDispatcher;

import ack.AckSender;
import app.analytics.SessionTracker;
import app.device2.DeviceInfo;
import app.find.prefs.PrefsStore;
import app.init.SmpInitializer;
import app.log.Logger2;
import app.notification.DisplayState;
import app.notification.PushEventType;
import app.preferences.SmpPreferences;
import app.store.MarketingDatabase;
import scheduler.AlarmTask;
import scheduler.TaskScheduler;
import scheduler.TaskType;
import smpnet.FeedbackUpload;
import task.TaskParcel;
import timing.Intervals;

/*
 * The push SDK's task handling of the R8 merge host MarketingActionUtils, which SmpService runs each SDK task through
 * (handleCommonAction, handleMarketingBasicAction). The host's whole first-commit text stays out in
 * MarketingActionUtils.host.java (WorkManager, Glide, maps and stream statics merged in); these lines are its own,
 * with these mends. A task is the SDK's TaskParcel (the host's SmpTask: primary = type, secondary = payload), a
 * message's task an AlarmTask (MarketingTask, messageId = value), and the three action enums are TaskType; the SDK's
 * task queue (TaskDispatcher: enqueue, scheduleAt) is TaskScheduler (run, schedule). The dispatcher and message
 * members are called by the names they have (getMarketing, clearDisplayData, handleMessageError,
 * createAndCacheMarketing, downloadResource, fetchMarketingStatus, display2, doIncompleteRequest,
 * handleMarketingsOnBootOrUpdate, sendExternalFeedbacks, getKeyCount, getFcmServiceRetryCount), the ack upload is
 * ack.AckSender.send, and the clients upload (ItemModel2.uploadClients) the SDK's upload (smpnet.FeedbackUpload). The
 * end-of-task debug report (EntryPointUtils.completeAction) is the SDK's debug report of a job, c_2.E
 * (AbstractDecoder.reportDebugAction), whose parameters it has. Left out, as their code is in no file of the tree:
 * INITIALIZE (the SDK's set-up with the app's config, push registration and token refresh: SmpConfig, PushHelper,
 * SppRegistrar, ...), GDPR (GdprMessageHandler), DEACTIVATE and the upload schedule after an app update
 * (ItemModel2), resetting the push state (PushHelper), SCREEN_ON (the screen-on listener handleScreenOn registers:
 * ScreenOnEntry, DispatchReceiver), the "request_custom_content" sub-action (nothing schedules it; the dispatcher
 * members it calls are in no file) and the after-delivery clean-up (cleanUpAfterDelivery, refreshAfterDelivery);
 * those tasks are logged as not handled. The retry delay of the complementary event is the SDK config's
 * (timing.Intervals). The logger is Logger2.
 */
public abstract class MarketingActionUtils {

    /**
     * Entry point for queued SMP tasks. Marketing tasks carry a message id and go through the
     * marketing database. Every other task is matched against CommonAction values in turn. Null
     * input, a disallowed region, or an unknown action is logged and ignored.
     */
    public static void handleCommonAction(Context context, TaskParcel action) {
        if (context == null || action == null) {
            Logger2.error("d", "handle. context or task is null");
            return;
        }
        Bundle extras = (Bundle) action.payload;
        TaskType actionType = action.type;
        if (!DeviceInfo.isRegionAllowed()) {
            Logger2.notice(
                    "d",
                    "The current country code is not supported on this sdk. should check the sdk that"
                            + " you are importing.");
            return;
        }
        // While SMP is deactivated, only DEACTIVATE is let through. Every other action is dropped.
        if (SmpPreferences.getInstance(context).isDeactivateSmp()) {
            if (!TaskType.DEACTIVATE.equals(actionType)) {
                Logger2.debug("d", "handleTaskType. smp is deactivated. do nothing");
                return;
            }
        }
        Logger2.info("d", "handle action. " + action.toString());
        if (action instanceof AlarmTask) {
            String str = ((AlarmTask) action).value;
            if (TextUtils.isEmpty(str)) {
                Logger2.error("d", "handleAction error. mid is empty");
                return;
            }
            MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
            if (marketingDatabase == null) {
                Logger2.errorForId("d", str, "handleAction error. dbHandler is null");
                return;
            }
            // The database is closed in the finally block on every path, including the early
            // return and errors not caught below.
            try {
                try {
                    DisplayState cardState = marketingDatabase.getCardState(str);
                    // A canceled card ignores every marketing action, including clear.
                    if (DisplayState.CANCELED.equals(cardState)) {
                        Logger2.debugForId("d", str, "already canceled. ignore this event");
                    } else if (TaskType.BASIC.equals(actionType)) {
                        handleMarketingBasicAction(context, str, extras, cardState);
                    } else if (TaskType.CLEAR.equals(actionType)) {
                        SmpMessageDispatcher.getMarketing(
                                        context, str)
                                .clearDisplayData(context);
                    } else if (TaskType.CUSTOM_FEEDBACK.equals(actionType)) {
                        // extras is read without a null check on this path, unlike the
                        // SAVE_APP_USAGE and GDPR paths.
                        String string = extras.getString("custom_feedback");
                        if (string != null) {
                            FeedbackSender.addFeedback(
                                    context,
                                    str,
                                    PushEventType.CUSTOM_FEEDBACK,
                                    string);
                        }
                    } else if (TaskType.CHECK_NOTIFICATION_CLEARED.equals(actionType)) {
                        SmpMessageDispatcher.checkNotificationCleared(context, str);
                    } else {
                        Logger2.errorForId("d", str, "handleAction error. invalid action : " + actionType);
                    }
                } catch (NetworkException
                        | ConfigException
                        | PermissionException
                        | StateException
                        | TimeoutException2 e) {
                    SmpMessageDispatcher.handleMessageError(e, context, str);
                }
                return;
            } finally {
                marketingDatabase.close();
            }
        }
        if (TaskType.UPLOAD_CLIENTS.equals(actionType)) {
            FeedbackUpload.uploadClients(context, true);
            return;
        }
        if (TaskType.SEND_ACK.equals(actionType)) {
            AckSender.send(context);
            return;
        }
        TaskType incompleteAction = TaskType.HANDLE_INCOMP_MARKETING_REQUESTS;
        if (incompleteAction.equals(actionType)) {
            SmpMessageDispatcher.doIncompleteRequest(context);
            return;
        }
        if (TaskType.SAVE_APP_USAGE.equals(actionType)) {
            if (extras != null) {
                SessionTracker.saveSessionData(context, extras);
            }
            return;
        }
        // App update and boot share one path. The boolean tells the dispatcher which event it was.
        // Initialization runs first if it has not yet happened.
        if (TaskType.HANDLE_APP_UPDATE_EVENT.equals(actionType)
                || TaskType.HANDLE_BOOT_COMPLETED_EVENT.equals(actionType)) {
            if (!SmpInitializer.initialized) {
                SmpInitializer.init(context);
            }
            boolean bootCompleted =
                    TaskType
                            .HANDLE_BOOT_COMPLETED_EVENT
                            .equals(actionType);
            SmpMessageDispatcher.handleMarketingsOnBootOrUpdate(context, bootCompleted);
            return;
        }
        TaskType fcmAction = TaskType.FCM_SERVICE_COMPLEMENTARY_EVENT;
        if (!fcmAction.equals(actionType)) {
            if (TaskType.UPLOAD_EXTERNAL_FEEDBACK.equals(actionType)) {
                FeedbackSender.sendExternalFeedbacks(context);
                return;
            }
            Logger2.error("d", "handleTaskType. invalid action : " + actionType);
            return;
        }
        // While the stored count is positive, this retries up to 3 times with
        // FCM_RETRY_DELAY_MILLIS between tries. After that it only logs. With a count of 0 or less
        // it queues the incomplete-marketing handler.
        if (PrefsStore.getInstance(context).getKeyCount() > 0) {
            SmpPreferences smpPreferencesInstance = SmpPreferences.getInstance(context);
            int retryCount = smpPreferencesInstance.getFcmServiceRetryCount();
            Logger2.info(
                    "d", "FcmService complementary retry count : " + retryCount);
            if (retryCount < 3) {
                int nextRetryCount = retryCount + 1;
                synchronized (smpPreferencesInstance) {
                    smpPreferencesInstance.putInt(nextRetryCount, "fcm_service_retry_count");
                }
                TaskScheduler.schedule(
                        context,
                        new TaskParcel(
                                20,
                                fcmAction,
                                null),
                        System.currentTimeMillis() + Intervals.FCM_RETRY_DELAY_MILLIS,
                        0);
                return;
            }
            Logger2.info(
                    "d",
                    "over FcmService complementary retry count");
            return;
        }
        TaskScheduler.run(
                context,
                new TaskParcel(
                        20,
                        incompleteAction,
                        null));
    }

    /**
     * Runs one marketing sub-action. The sub-action runs only when it matches the card's current
     * incomplete state. An unknown sub-action never matches, so it returns without calling
     * completeAction.
     */
    public static void handleMarketingBasicAction(
            Context context, String str, Bundle bundle, DisplayState displayState) throws NetworkException, ConfigException, PermissionException, StateException, TimeoutException2 {
        if (bundle == null) {
            Logger2.errorForId("d", str, "handleMarketingBasicAction error. data is null");
            return;
        }
        String subAction = bundle.getString("marketing_sub_action", "");
        int actionIndex = -1;
        boolean stateMatches = false;
        switch (subAction) {
            case "deliver":
            case "download_res":
                stateMatches = DisplayState.INCOMP_RESOURCE.equals(displayState);
                break;
            case "get_marketing_status":
                stateMatches = DisplayState.INCOMP_GET_STATUS_API.equals(displayState);
                break;
            case "display":
                stateMatches = DisplayState.INCOMP_DISPLAY.equals(displayState);
                break;
        }
        if (!stateMatches) {
            Logger2.infoForId("d", str, "invalid state:" + displayState);
            return;
        }
        // Maps the validated sub-action to a step index. The state check above has already
        // rejected unknown names, so actionIndex is never left at -1 here.
        switch (subAction) {
            case "download_res":
                actionIndex = 1;
                break;
            case "get_marketing_status":
                actionIndex = 2;
                break;
            case "deliver":
                actionIndex = 3;
                break;
            case "display":
                actionIndex = 4;
                break;
        }
        switch (actionIndex) {
            case 1:
                SmpMessageDispatcher.getMarketing(context, str)
                        .downloadResource(context);
                break;
            case 2:
                SmpMessageDispatcher.getMarketing(context, str)
                        .fetchMarketingStatus(context);
                break;
            case 3:
                String msgType = bundle.getString("msg_type");
                String userData = bundle.getString("userdata");
                int deliverDisplayId = bundle.getInt("display_id");
                try {
                    SmpMessageDispatcher
                            .createAndCacheMarketing(deliverDisplayId, context, str, msgType, userData)
                            .downloadResource(context);
                } catch (NetworkException
                        | ConfigException
                        | PermissionException
                        | StateException
                        | TimeoutException2 e) {
                    SmpMessageDispatcher.handleMessageError(e, context, str);
                }
                break;
            case 4:
                SmpMessageDispatcher.getMarketing(context, str)
                        .display2(context, bundle.getBoolean("is_first_display"));
                break;
        }
        // Reached by every matched sub-action.
        AbstractDecoder.reportDebugAction(context, bundle, str, true);
    }
}
