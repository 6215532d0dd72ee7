/*
 * Handles the follow-up for one marketing push message: marking it failed or displayed, and
 * scheduling its later alarms through TaskScheduler. postOnLogged gates every store and feedback
 * write. The clear alarm is scheduled whether or not postOnLogged is set, and the
 * cleared-notification check only when checkCleared is true. scheduleDisplay queues a later
 * display task that carries the same flag.
 */
package push.notification;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import scheduler.TaskType;
import scheduler.AlarmTask;
import scheduler.TaskScheduler;
import app.notification2.FeedbackSender;
import app.notification2.MarketingMessage;
import app.device2.DeviceInfo;
import app.log.Logger2;
import app.notification.DefaultSettings;
import app.notification.DisplayState;
import app.notification.PushEventType;
import app.store.MarketingDatabase;

public final class DisplayMessage {
    public static final int NO_FLAGS = 0;
    public final String messageId;
    public final long clearTime;
    public final boolean postOnLogged;

    public DisplayMessage(String messageId, boolean postOnLogged) {
        this.messageId = messageId;
        this.clearTime = 0L;
        this.postOnLogged = postOnLogged;
    }

    public DisplayMessage(long clearTime, String messageId, boolean postOnLogged) {
        this.messageId = messageId;
        this.clearTime = clearTime;
        this.postOnLogged = postOnLogged;
    }

    public final void reportStatus(PushEventType pushEventType, Context context, String detail) {
        if (this.postOnLogged) {
            MarketingMessage.changeToFail(context, this.messageId, pushEventType, detail);
        }
    }

    public final void handleDisplayed(Context context, String detail, boolean checkCleared) {
        if (this.postOnLogged) {
            MarketingDatabase database = MarketingDatabase.open(context);
            // If the store is null the method ends here, so neither the clear alarm nor the
            // cleared check is scheduled.
            if (database == null) {
                Logger2.error("a", "Fail to handle display success. dbHandler null");
                return;
            }
            database.setState(this.messageId, DisplayState.DISPLAYED);
            FeedbackSender.addFeedback(context, this.messageId, PushEventType.CONSUMED, detail);
            String id = this.messageId;
            long currentTimeMillis = System.currentTimeMillis();
            // Holds the store object's monitor during the card update, so the write is serialized
            // with other code that locks the same instance.
            synchronized (database) {
                database.updateCard(currentTimeMillis, "mdt", id);
            }
            database.close();
        }
        long clearAt = this.clearTime;
        String clearId = this.messageId;
        // Only a negative clearTime is rejected. Any other value, including the 0 set by the
        // two-argument constructor, goes to the scheduler as the trigger time.
        if (clearAt < 0L) {
            Logger2.error("a", "Fail to set clear alarm. Invalid clearTime : " + clearAt);
        } else {
            TaskScheduler.schedule(context, new AlarmTask(TaskType.CLEAR, null, clearId), clearAt, 0);
        }
        if (checkCleared) {
            String checkId = this.messageId;
            // Both the app's target SDK and the running platform must be Android 12 (API 31) or
            // later; on older setups no check alarm is set.
            if (DeviceInfo.getTargetSdkVersion(context) >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MarketingDatabase checkDatabase = MarketingDatabase.open(context);
                if (checkDatabase == null) {
                    Logger2.errorWithId("a", checkId, "db open fail");
                    return;
                }
                // A redirected landing skips the check alarm; the store is closed on this path as
                // well as on the normal one.
                if (checkDatabase.isLandingRedirected(checkId)) {
                    Logger2.infoWithId("a", checkId, "landing is redirected. skip to set check notification cleared alarm");
                    checkDatabase.close();
                    return;
                }
                checkDatabase.close();
                TaskScheduler.schedule(context, new AlarmTask(TaskType.CHECK_NOTIFICATION_CLEARED, null, checkId), System.currentTimeMillis() + DefaultSettings.SIX_HOURS_MILLIS, 0);
            }
        }
    }

    public final void scheduleDisplay(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("marketing_sub_action", "display");
        bundle.putBoolean("is_first_display", this.postOnLogged);
        // The task carries postOnLogged as is_first_display and fires HALF_HOUR_MILLIS_ALT after
        // the current time.
        TaskScheduler.schedule(context, new AlarmTask(TaskType.BASIC, bundle, this.messageId), System.currentTimeMillis() + DefaultSettings.HALF_HOUR_MILLIS_ALT, 0);
    }
}
