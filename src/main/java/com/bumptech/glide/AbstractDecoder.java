/*
 * Sends a debug feedback entry for marketing push messages run by a job or an alarm, together with
 * the device status string it embeds. reportDebugAction checks a preference and the message's sub
 * action, then compares a three-digit stage code with the code stored for the message. Only when
 * the new code is higher does it send the feedback and record the code. buildDebugStatus is called
 * from it to collect charging, power-save, background-restriction, failure and standby-bucket
 * state.
 */
package com.bumptech.glide;

import android.os.BatteryManager;
import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.SessionTracker;
import app.notification2.FeedbackSender;
import app.device2.DeviceInfo;
import app.notification.PushEventType;
import app.notification.TimeConstants;
import app.preferences.SmpPreferences;
import keyvalue.ConcurrentMapWrapper;
import app.store.MarketingDatabase;
import app.pool.StringUtil;
import app.log.Logger2;

/*
 * The push SDK's statics of the R8 merge host AbstractDecoder (the first commit's com.bumptech.glide.c_2): its alarm
 * and job debug report (reportDebugAction, c_2.E in SmpReceiver) and the device status it reports, which the SDK
 * also writes into a message's DELIVER feedback (buildDebugStatus, c_2.M in SmpMessageDispatcher). The host's whole
 * first-commit text stays out in AbstractDecoder.host.java (kotlinx-serialization's AbstractDecoder, with maps,
 * floating-layout and text statics merged in); these lines are its own, with these mends: the SDK's preferences
 * base is keyvalue.ConcurrentMapWrapper (the host's app.task2 name) and the logger is Logger2 (the host's i3.e_2).
 */
public abstract class AbstractDecoder {

    /**
     * Runs only when its source's preference is true (debugJob for jobs, debugAlarm for alarms),
     * the bundle is non-null and messageId is non-empty. Otherwise it returns without touching
     * storage.
     */
    public static void reportDebugAction(Context context, Bundle bundle, String messageId, boolean fromJob) {
        ConcurrentMapWrapper preferences = SmpPreferences.getInstance(context);
        boolean debugEnabled;
        if (fromJob) {
            synchronized (preferences) {
                debugEnabled = preferences.getBoolean("debugJob");
            }
        } else {
            synchronized (preferences) {
                debugEnabled = preferences.getBoolean("debugAlarm");
            }
        }

        if (debugEnabled) {
            if (bundle != null) {
                if (!TextUtils.isEmpty(messageId)) {
                    String subAction = bundle.getString("marketing_sub_action");
                    String debugAction;
                    int actionIndex;
                    if (fromJob) {
                        // A null marketing_sub_action makes this string switch throw
                        // NullPointerException. Any unknown value maps to an empty code, which
                        // ends the method before the database is opened. Jobs and alarms get
                        // different codes for the same stage.
                        switch (subAction) {
                            case "get_marketing_status":
                                actionIndex = 0;
                                break;
                            case "deliver":
                                actionIndex = 1;
                                break;
                            case "display":
                                actionIndex = 2;
                                break;
                            default:
                                actionIndex = -1;
                        }

                        switch (actionIndex) {
                            case 0:
                                debugAction = "004";
                                break;
                            case 1:
                                debugAction = "002";
                                break;
                            case 2:
                                debugAction = "006";
                                break;
                            default:
                                debugAction = "";
                        }
                    } else {
                        switch (subAction) {
                            case "get_marketing_status":
                                actionIndex = 0;
                                break;
                            case "deliver":
                                actionIndex = 1;
                                break;
                            case "display":
                                actionIndex = 2;
                                break;
                            default:
                                actionIndex = -1;
                        }

                        switch (actionIndex) {
                            case 0:
                                debugAction = "003";
                                break;
                            case 1:
                                debugAction = "001";
                                break;
                            case 2:
                                debugAction = "005";
                                break;
                            default:
                                debugAction = "";
                        }
                    }

                    if (!TextUtils.isEmpty(debugAction)) {
                        MarketingDatabase database = MarketingDatabase.open(context);
                        if (database != null) {
                            String storedAction;
                            synchronized (database) {
                                storedAction = database.getStringValue("feedback", "debugaction", messageId, "get debug action error.");
                            }

                            // Only report when this action is newer than the one already recorded
                            boolean shouldReport;
                            // Comparing three-digit codes as strings gives numeric order. With 003
                            // stored, 005 is reported, but 001 or 003 is not. An empty stored
                            // value always allows the report.
                            if (!TextUtils.isEmpty(storedAction) && debugAction.compareTo(storedAction) <= 0) {
                                shouldReport = false;
                            } else {
                                shouldReport = true;
                            }

                            if (shouldReport) {
                                String timeKey;
                                if (fromJob) {
                                    timeKey = "job_execute_time";
                                } else {
                                    timeKey = "alarm_setting_time";
                                }

                                // No recorded time (0 or less) gives -1, so neither the feedback
                                // nor the update happens. A time in the future counts as 0.
                                // Otherwise the delay is the number of whole
                                // TimeConstants.MINUTE_MILLIS units elapsed, capped at 9999 so
                                // that it fits four digits.
                                long scheduledTime = bundle.getLong(timeKey, 0L);
                                long delay;
                                if (scheduledTime <= 0L) {
                                    delay = -1L;
                                } else {
                                    delay = System.currentTimeMillis() - scheduledTime;
                                    if (delay < 0L) {
                                        delay = 0L;
                                    } else {
                                        delay = Math.min(delay / TimeConstants.MINUTE_MILLIS, 9999L);
                                    }
                                }

                                if (delay >= 0L) {
                                    PushEventType eventType = PushEventType.CLIENT_DEBUG;
                                    // For example, 12 units gives 0012, so an alarm deliver
                                    // produces 001|<status>|0012.
                                    String delayText = String.format("%04d", delay);
                                    StringBuilder feedback = new StringBuilder();
                                    feedback.append(debugAction);
                                    feedback.append("|");
                                    feedback.append(buildDebugStatus(context));
                                    feedback.append("|");
                                    feedback.append(delayText);
                                    FeedbackSender.addFeedback(context, messageId, eventType, feedback.toString());
                                    synchronized (database) {
                                        try {
                                            ContentValues values = new ContentValues();
                                            // Saving the code on this message's mid row is what
                                            // later calls compare against. An update failure is
                                            // only logged through Logger2 and does not withdraw
                                            // the queued feedback.
                                            values.put("debugaction", debugAction);
                                            ((SQLiteDatabase) database.database).update("feedback", values, "mid = ?", new String[]{messageId});
                                        } catch (Exception e) {
                                            Logger2.e("a", "error while handling debug action. " + e.toString());
                                        }
                                    }
                                }
                            }

                            // Closed after the comparison, whether or not anything was reported.
                            database.close();
                        }
                    }
                }
            }
        }
    }

    // Builds "standbyBucket|charging|powerSave|backgroundRestricted|failures"
    public static String buildDebugStatus(Context context) {
        StringBuilder builder = new StringBuilder();
        // A null receiver returns the latest sticky battery broadcast without registering
        // anything. Charging and full both count as 1, and a missing broadcast counts as 0.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        String charging;
        if (batteryIntent != null) {
            int status = batteryIntent.getIntExtra("status", -1);
            if (status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL) {
                charging = "0";
            } else {
                charging = "1";
            }
        } else {
            charging = "0";
        }

        String powerSave;
        if (DeviceInfo.isPowerSaveOn(context)) {
            powerSave = "1";
        } else {
            powerSave = "0";
        }

        String backgroundRestricted;
        if (((ActivityManager) context.getApplicationContext().getSystemService("activity")).isBackgroundRestricted()) {
            backgroundRestricted = "1";
        } else {
            backgroundRestricted = "0";
        }

        SessionTracker tracker = SessionTracker.getInstance(context);
        String failures;
        synchronized (tracker) {
            // Reports only whether any failure was counted, not how many.
            failures = tracker.failures > 0 ? "1" : "0";
        }

        int standbyBucket = ((UsageStatsManager) context.getApplicationContext().getSystemService("usagestats")).getAppStandbyBucket();
        String bucketText;
        // Bucket 5 is padded to 05 so that every listed bucket prints as two digits; unlisted
        // values print as -1. Example: bucket 40, not charging, power save on, not restricted, and
        // one failure gives 40|0|1|0|1.
        if (standbyBucket == 5) {
            bucketText = "05";
        } else {
            switch (standbyBucket) {
                case 10:
                case 20:
                case 30:
                case 40:
                case 45:
                case 50:
                    bucketText = Integer.toString(standbyBucket);
                    break;
                default:
                    bucketText = "-1";
            }
        }

        StringUtil.appendAll(builder, bucketText, "|", charging, "|");
        StringUtil.appendAll(builder, powerSave, "|", backgroundRestricted, "|");
        return builder.append(failures).toString();
    }
}
