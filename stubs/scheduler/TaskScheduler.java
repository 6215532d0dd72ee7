// Stand-in for the maker's push SDK (SMP, not served): its task runner, whose statics the first commit reaches
// through the R8 merge host com.google.android.gms.internal.measurement.A1_2 (f = run now, B = run at a time,
// c = cancel). run hands the task to the SDK's SmpService (its start intent carries the task's bundle); schedule
// sets an AlarmManager alarm that broadcasts com.samsung.android.sdk.smp.TASK_ALARM with the task's bundle to
// SmpReceiver, which runs it then; cancel removes that alarm. Before its first task it runs the SDK's set-up
// (app.init.SmpInitializer), as no app code starts the SDK.
package scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.init.SmpInitializer;
import task.TaskParcel;

public final class TaskScheduler {
    public static final String TASK_ALARM = "com.samsung.android.sdk.smp.TASK_ALARM";
    private static final String TAG = "TaskScheduler";

    private TaskScheduler() {
    }

    /** A1_2.f: runs the task now in SmpService. */
    public static void run(Context context, TaskParcel task) {
        // the SDK sets itself up before it runs its first task (its marketing notification channel)
        if (!SmpInitializer.initialized) {
            SmpInitializer.init(context);
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.samsung.android.sdk.smp.SmpService");
        intent.putExtras(task.toBundle());
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            // Android 8+ refuses background starts of a plain service.
            Log.w(TAG, "fail to start task " + task + ". " + e);
        }
    }

    /** A1_2.B: runs the task at triggerAtMillis (wall clock) through a TASK_ALARM broadcast. */
    public static void schedule(Context context, TaskParcel task, long triggerAtMillis, int flag) {
        if (task.payload instanceof Bundle) {
            // read by the SDK's alarm debug report ("alarm_setting_time")
            ((Bundle) task.payload).putLong("alarm_setting_time", System.currentTimeMillis());
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, alarmIntent(context, task));
        Log.i(TAG, "alarm set for " + task + " at " + triggerAtMillis + " (flag " + flag + ")");
    }

    /** A1_2.c: cancels the alarm of the task (same type and message). */
    public static void cancel(Context context, TaskParcel task) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent(context, task));
    }

    private static PendingIntent alarmIntent(Context context, TaskParcel task) {
        Intent intent = new Intent(TASK_ALARM);
        intent.setClassName(context, "com.samsung.android.sdk.smp.SmpReceiver");
        String mid = task instanceof AlarmTask ? ((AlarmTask) task).value : "";
        // one alarm per task type and message: the data keeps them apart, extras do not
        intent.setData(Uri.parse("smp-task://" + task.type.name() + "/" + Uri.encode(mid)));
        intent.putExtras(task.toBundle());
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
