/*
 * Dispatches broadcasts by intent action. Task alarms become a TaskParcel that TaskScheduler runs.
 * Notification and button clicks try up to five link actions in order and record one feedback
 * event. Clears dismiss the notification and record IGNORED, and display results branch on
 * success, failure, retry or no action. Boot completion queues a boot task. Every branch except
 * alarms and boot requires a non-empty message id and returns early without it.
 */
package com.samsung.android.sdk.smp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.AbstractDecoder;
import scheduler.TaskScheduler;

import app.notification2.ActionInfo;
import app.notification2.FeedbackSender;
import app.notification2.MarketingMessage;

import display.Notifier;

import app.notification.PushEventType;

import app.util3.ServerHelper;

import app.log.Logger2;

import push.notification.DisplayMessage;

import scheduler.AlarmTask;
import scheduler.TaskType;

import app.store.MarketingDatabase;

import task.TaskParcel;

public class SmpReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null) {
            Logger2.e("SmpReceiver", "context is null");
            return;
        }

        if (intent == null) {
            Logger2.e("SmpReceiver", "intent is null");
            return;
        }

        Logger2.d("SmpReceiver", "onReceive");

        if ("com.samsung.android.sdk.smp.TASK_ALARM".equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }

            TaskParcel task = TaskParcel.fromBundle(bundle);
            if (task instanceof AlarmTask) {
                AlarmTask alarmTask = (AlarmTask) task;
                // The payload is cast to Bundle, so an AlarmTask's payload must be a Bundle or
                // this throws ClassCastException.
                AbstractDecoder.reportDebugAction(context, (Bundle) task.payload, alarmTask.value, false);
            }

            // Runs every decoded task, whether or not it was an AlarmTask.
            TaskScheduler.run(context, task);
        } else if ("com.samsung.android.sdk.smp.MARKETING_CLICK".equals(intent.getAction())) {
            String mid = intent.getStringExtra("mid");
            if (TextUtils.isEmpty(mid)) {
                Logger2.e("g", "fail to handle click event. mid null");
                return;
            }

            boolean pushLinkReception = intent.getBooleanExtra("p_link", false);
            // The message is marked gone before any link is tried, so it is hidden even if every
            // link fails.
            MarketingMessage.changeToGone(context, mid, true);
            int limit = 5;
            PushEventType eventType = PushEventType.CLICKED;
            // Links sit under keys click_link0 to click_link4 and are tried in order. The first
            // missing key ends the search, so with only click_link0 and click_link2 present, only
            // click_link0 is tried.
            for (int i = 0; i < limit; i++) {
                Bundle extra = intent.getBundleExtra("click_link" + i);
                if (extra == null) {
                    break;
                }

                ActionInfo actionInfo = ActionInfo.fromBundle(extra);

                // An "ignore" action records IGNORED with no detail and stops without launching
                // anything.
                if ("ignore".equals(actionInfo.actionType)) {
                    eventType = PushEventType.IGNORED;
                    FeedbackSender.addFeedback(context, mid, eventType, null);
                    return;
                } else if (ServerHelper.launchActivity(context, mid, actionInfo, false, pushLinkReception)) {
                    FeedbackSender.addFeedback(context, mid, eventType, actionInfo.actionType);
                    return;
                }
            }

            // all fail
            FeedbackSender.addFeedback(context, mid, eventType, "fail_to_connect_target");
        } else if ("com.samsung.android.sdk.smp.MARKETING_BUTTON_1_CLICK".equals(intent.getAction()) ||
                "com.samsung.android.sdk.smp.MARKETING_BUTTON_2_CLICK".equals(intent.getAction()) ||
                "com.samsung.android.sdk.smp.MARKETING_BUTTON_3_CLICK".equals(intent.getAction())) {
            // This branch differs from the plain click in three ways: the event type comes from
            // the "feedback_event" extra (code 0 when absent), launchActivity gets true as its
            // fourth argument, and the message is not marked gone here.
            String mid = intent.getStringExtra("mid");
            if (TextUtils.isEmpty(mid)) {
                Logger2.e("g", "fail to handle click event. mid null");
                return;
            }

            boolean pushLinkReception = intent.getBooleanExtra("p_link", false);

            PushEventType eventType = PushEventType.fromCode(intent.getIntExtra("feedback_event", 0));
            int limit = 5;
            for (int i = 0; i < limit; i++) {
                Bundle extra = intent.getBundleExtra("click_link" + i);
                if (extra == null) {
                    break;
                }

                ActionInfo actionInfo = ActionInfo.fromBundle(extra);

                if ("ignore".equals(actionInfo.actionType)) {
                    eventType = PushEventType.IGNORED;
                    FeedbackSender.addFeedback(context, mid, eventType, null);
                    return;
                } else if (ServerHelper.launchActivity(context, mid, actionInfo, true, pushLinkReception)) {
                    FeedbackSender.addFeedback(context, mid, eventType, actionInfo.actionType);
                    return;
                }
            }

            // all fail
            FeedbackSender.addFeedback(context, mid, eventType, "fail_to_connect_target");
        } else if ("com.samsung.android.sdk.smp.MARKETING_CLEAR".equals(intent.getAction())) {
            String mid = intent.getStringExtra("mid");
            if (TextUtils.isEmpty(mid)) {
                Logger2.e("g", "fail to handle clear. mid null");
                return;
            }

            String type = intent.getStringExtra("marketingType");
            // A missing display id gives -1, which skips the clear below.
            int displayId = intent.getIntExtra("display_id", -1);

            Logger2.dWithId("g", mid, "onClear. type:" + type + ", displayId : " + displayId);

            Notifier channel = Notifier.of(type);
            // The notification is cleared only when the type maps to a Notifier and the id is
            // positive. The message is marked gone and IGNORED is recorded in every case.
            if (channel != null && displayId > 0) {
                channel.clearNotification(context, displayId);
            }

            MarketingMessage.changeToGone(context, mid, false);
            FeedbackSender.addFeedback(context, mid, PushEventType.IGNORED, null);
        } else if ("com.samsung.android.sdk.smp.HANDLE_DISPLAY_RESULT".equals(intent.getAction())) {
            Bundle data = intent.getExtras();
            if (data == null) {
                Logger2.e("a", "fail to handle display result. data null");
                return;
            }

            // The "" default keeps the string switch from receiving null, so a missing result
            // matches no case and does nothing.
            String result = data.getString("display_result", "");
            boolean firstDisplay = data.getBoolean("is_first_display");
            String mid = data.getString("mid");
            if (TextUtils.isEmpty(mid)) {
                Logger2.e("a", "fail to handle display result. mid null");
                return;
            }

            switch (result) {
                case "fail":
                    // A missing code gives -1. Status is reported only when the code maps to a
                    // non-null event type.
                    PushEventType eventType = PushEventType.fromCode(data.getInt("feedback_event", -1));

                    if (eventType != null) {
                        String feedbackDetail = data.getString("feedback_detail");
                        new DisplayMessage(mid, firstDisplay).reportStatus(eventType, context, feedbackDetail);
                    }
                    break;

                case "success":
                    // clear_time is -1 when absent.
                    long clearTime = data.getLong("clear_time", -1);

                    new DisplayMessage(clearTime, mid, firstDisplay).handleDisplayed(context, null, false);
                    break;

                case "fail_but_retry": {
                    DisplayMessage retryInstance = new DisplayMessage(mid, firstDisplay);

                    MarketingDatabase db = MarketingDatabase.open(context);
                    if (db == null) {
                        Logger2.eWithId("a", mid, "fail to retry display. db open fail");
                        return;
                    }

                    try {
                        // The count is read before it is incremented. With a starting count of 0,
                        // reads 0 through 4 lead to five scheduled retries, and the sixth failure
                        // reads 5, stores 6 and gives up.
                        int failCount = db.getFailCount(mid);
                        db.setFail(failCount + 1, mid);

                        if (failCount >= 5) {
                            Logger2.wWithId("a", mid, "fail to retry display. over retry count");

                            // Only a first display is marked failed; other displays just stop
                            // retrying.
                            if (firstDisplay) {
                                MarketingMessage.changeToFail(context, mid, PushEventType.CONSUME_FAIL, "C1009");
                            }
                            return;
                        }
                    } finally {
                        // finally closes the database on both the early return and the
                        // fall-through, so scheduleDisplay runs after it is closed.
                        db.close();
                    }

                    retryInstance.scheduleDisplay(context);
                } break;

                case "no_action": {
                    // Takes the same gone-and-feedback path as a clear, but records NONE_REACTION.
                    MarketingMessage.changeToGone(context, mid, false);
                    FeedbackSender.addFeedback(context, mid, PushEventType.NONE_REACTION, null);
                } break;
            }
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Logger2.info("b", "boot completed");
            TaskScheduler.run(context, new TaskParcel(20, TaskType.HANDLE_BOOT_COMPLETED_EVENT, null));
        }
    }
}
