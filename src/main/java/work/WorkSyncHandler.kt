package work

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.samsung.android.app.find.core.data.alarm.NotifyTimeWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules and cancels the notify-time reminders (NotifyTimeWorker). Each reminder is unique
 * work named by its key ("notify_time_first_check", "notify_time_update_worker"); the key is
 * handed to the worker as "notify_time_work_key".
 */
object WorkSyncHandler {
    @JvmStatic
    fun scheduleWorker(days: Long, key: String, context: Context) {
        val request = PeriodicWorkRequest.Builder(NotifyTimeWorker::class.java, days, TimeUnit.DAYS)
            .setInitialDelay(days, TimeUnit.DAYS)
            .setInputData(workDataOf("notify_time_work_key" to key))
            .build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(key, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    @JvmStatic
    fun cancelWorker(context: Context, key: String) {
        WorkManager.getInstance(context).cancelUniqueWork(key)
    }
}
