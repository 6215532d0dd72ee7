// Stand-in for the maker's push SDK (SMP, not served): its alarm/job debug report, which the first commit reaches
// through the R8 merge host com.bumptech.glide.c_2 (E); its decompiled body is reportDebugAction/buildDebugStatus of
// com/bumptech/glide/AbstractDecoder.java, a host that stays out. Only when the server set the SmpPreferences flag
// "debugAlarm" (or "debugJob"), a marketing task's sub action (get_marketing_status, deliver, display) newer than
// the one stored for the message is reported as a CLIENT_DEBUG feedback "code|status|delay minutes".
package scheduler;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.SessionTracker;
import app.device2.DeviceInfo;
import app.notification.PushEventType;
import app.notification.TimeConstants;
import app.notification2.FeedbackSender;
import app.preferences.SmpPreferences;
import app.store.MarketingDatabase;

public final class AlarmDebug {
    private AlarmDebug() {
    }

    public static void reportDebugAction(Context context, Bundle bundle, String messageId, boolean fromJob) {
        SmpPreferences preferences = SmpPreferences.getInstance(context);
        boolean enabled;
        synchronized (preferences) {
            enabled = preferences.getBoolean(fromJob ? "debugJob" : "debugAlarm");
        }
        if (!enabled || bundle == null || TextUtils.isEmpty(messageId)) {
            return;
        }
        String subAction = bundle.getString("marketing_sub_action");
        String code;
        if ("get_marketing_status".equals(subAction)) {
            code = fromJob ? "004" : "003";
        } else if ("deliver".equals(subAction)) {
            code = fromJob ? "002" : "001";
        } else if ("display".equals(subAction)) {
            code = fromJob ? "006" : "005";
        } else {
            return;
        }
        MarketingDatabase database = MarketingDatabase.open(context);
        if (database == null) {
            return;
        }
        try {
            String stored;
            synchronized (database) {
                stored = database.getStringValue("feedback", "debugaction", messageId, "get debug action error.");
            }
            if (!TextUtils.isEmpty(stored) && code.compareTo(stored) <= 0) {
                return;
            }
            long scheduledTime = bundle.getLong(fromJob ? "job_execute_time" : "alarm_setting_time", 0L);
            if (scheduledTime <= 0L) {
                return;
            }
            long delay = Math.max(0L, System.currentTimeMillis() - scheduledTime);
            delay = Math.min(delay / TimeConstants.MINUTE_MILLIS, 9999L);
            FeedbackSender.addFeedback(context, messageId, PushEventType.CLIENT_DEBUG,
                    code + "|" + buildDebugStatus(context) + "|" + String.format("%04d", delay));
            synchronized (database) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("debugaction", code);
                    ((SQLiteDatabase) database.database).update("feedback", values, "mid = ?", new String[]{messageId});
                } catch (Exception e) {
                    Log.w("AlarmDebug", "error while handling debug action. " + e);
                }
            }
        } finally {
            database.close();
        }
    }

    /** "bucket|charging|power save|background restricted|upload failures", e.g. "10|1|0|0|0". */
    private static String buildDebugStatus(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra("status", -1);
        String charging = status == 2 || status == 5 ? "1" : "0";
        String powerSave = DeviceInfo.isPowerSaveOn(context) ? "1" : "0";
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String restricted = activityManager.isBackgroundRestricted() ? "1" : "0";
        SessionTracker tracker = SessionTracker.getInstance(context);
        String failures;
        synchronized (tracker) {
            failures = tracker.failures > 0 ? "1" : "0";
        }
        int bucket = ((UsageStatsManager) context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE)).getAppStandbyBucket();
        String bucketText;
        switch (bucket) {
            case 5:
                bucketText = "05";
                break;
            case 10:
            case 20:
            case 30:
            case 40:
            case 45:
            case 50:
                bucketText = Integer.toString(bucket);
                break;
            default:
                bucketText = "-1";
        }
        return bucketText + "|" + charging + "|" + powerSave + "|" + restricted + "|" + failures;
    }
}
