// Stand-in for the maker's push SDK (SMP, not served): its task handler, which SmpService runs each task through. The
// first commit merged it into the R8 host app/dagger/check/MarketingActionUtils (handleCommonAction and
// handleMarketingBasicAction; the host stays out: 241 errors on ~80 absent names). Written from that host's code, for
// the marketing tasks (a task of one message, AlarmTask): BASIC sub-actions deliver / download_res /
// get_marketing_status / display, each only in the card state it belongs to; CLEAR; CUSTOM_FEEDBACK;
// CHECK_NOTIFICATION_CLEARED. Not kept: the screen-on listening (SCREEN_ON: its listener holder is absent), the
// custom-content request, the after-delivery clean-up, and the common tasks (INITIALIZE, acks, uploads, boot/app-update
// handling, GDPR ...): those are logged and dropped.
package scheduler;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.device2.DeviceInfo;
import app.log.Logger2;
import app.notification.DisplayState;
import app.notification.PushEventType;
import app.notification2.FeedbackSender;
import app.notification2.SmpMessageDispatcher;
import app.preferences.SmpPreferences;
import app.store.MarketingDatabase;
import task.TaskParcel;

public final class TaskRunner {
    private TaskRunner() {
    }

    /** MarketingActionUtils.handleCommonAction. */
    public static void handle(Context context, TaskParcel task) {
        if (context == null || task == null) {
            Logger2.error("d", "handle. context or task is null");
            return;
        }
        Bundle extras = (Bundle) task.payload;
        if (!DeviceInfo.isRegionAllowed()) {
            Logger2.warn("d", "The current country code is not supported on this sdk. should check the sdk that you are importing.");
            return;
        }
        if (SmpPreferences.getInstance(context).isDeactivateSmp() && task.type != TaskType.DEACTIVATE) {
            Logger2.debug("d", "handleCommonAction. smp is deactivated. do nothing");
            return;
        }
        Logger2.info("d", "handle action. " + task);
        if (task.type == TaskType.UPLOAD_CLIENTS) {
            // handleCommonAction: ItemModel2.uploadClients, the SDK's clients upload (feedbacks)
            smpnet.FeedbackUpload.uploadClients(context, true);
            return;
        }
        if (task.type == TaskType.UPLOAD_EXTERNAL_FEEDBACK) {
            // handleCommonAction: FeedbackSender.uploadFeedback = sendExternalFeedbacks
            app.notification2.FeedbackSender.sendExternalFeedbacks(context);
            return;
        }
        if (!(task instanceof AlarmTask)) {
            Logger2.info("d", "common task not handled by the SDK stand-in: " + task.type);
            return;
        }
        String mid = ((AlarmTask) task).value;
        if (TextUtils.isEmpty(mid)) {
            Logger2.error("d", "handleAction error. mid is empty");
            return;
        }
        MarketingDatabase database = MarketingDatabase.open(context);
        if (database == null) {
            Logger2.errorWithId("d", mid, "handleAction error. dbHandler is null");
            return;
        }
        try {
            DisplayState cardState = database.getCardState(mid);
            // A canceled card ignores every marketing task.
            if (DisplayState.CANCELED.equals(cardState)) {
                Logger2.infoWithId("d", mid, "already canceled. ignore this event");
            } else if (task.type == TaskType.BASIC) {
                handleBasic(context, mid, extras, cardState);
            } else if (task.type == TaskType.CLEAR) {
                SmpMessageDispatcher.getMarketing(context, mid).clearDisplayData(context);
            } else if (task.type == TaskType.CUSTOM_FEEDBACK) {
                String feedback = extras.getString("custom_feedback");
                if (feedback != null) {
                    FeedbackSender.addFeedback(context, mid, PushEventType.CUSTOM_FEEDBACK, feedback);
                }
            } else if (task.type == TaskType.CHECK_NOTIFICATION_CLEARED) {
                SmpMessageDispatcher.checkNotificationCleared(context, mid);
            } else {
                Logger2.errorWithId("d", mid, "handleAction error. not handled by the SDK stand-in : " + task.type);
            }
        } catch (Exception e) {
            SmpMessageDispatcher.handleMessageError(e, context, mid);
        } finally {
            database.close();
        }
    }

    /** MarketingActionUtils.handleMarketingBasicAction: a sub-action runs only in the card state it belongs to. */
    static void handleBasic(Context context, String mid, Bundle bundle, DisplayState state) throws Exception {
        if (bundle == null) {
            Logger2.errorWithId("d", mid, "handleMarketingBasicAction error. data is null");
            return;
        }
        String subAction = bundle.getString("marketing_sub_action", "");
        boolean stateMatches;
        switch (subAction) {
            case "deliver":
            case "download_res":
                stateMatches = DisplayState.INCOMP_RESOURCE.equals(state);
                break;
            case "get_marketing_status":
                stateMatches = DisplayState.INCOMP_GET_STATUS_API.equals(state);
                break;
            case "display":
                stateMatches = DisplayState.INCOMP_DISPLAY.equals(state);
                break;
            default:
                stateMatches = false;
        }
        if (!stateMatches) {
            Logger2.infoWithId("d", mid, "invalid state:" + state + " for " + subAction);
            return;
        }
        switch (subAction) {
            case "download_res":
                SmpMessageDispatcher.getMarketing(context, mid).downloadResource(context);
                break;
            case "get_marketing_status":
                SmpMessageDispatcher.getMarketing(context, mid).fetchMarketingStatus(context);
                break;
            case "deliver":
                try {
                    SmpMessageDispatcher.createAndCacheMarketing(bundle.getInt("display_id"), context, mid,
                            bundle.getString("msg_type"), bundle.getString("userdata")).downloadResource(context);
                } catch (Exception e) {
                    SmpMessageDispatcher.handleMessageError(e, context, mid);
                }
                break;
            case "display":
                SmpMessageDispatcher.getMarketing(context, mid).display2(context, bundle.getBoolean("is_first_display"));
                break;
        }
    }
}
