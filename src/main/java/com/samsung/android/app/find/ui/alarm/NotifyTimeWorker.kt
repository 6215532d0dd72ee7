/*
 * Runs a scheduled notify-time job whose branch depends on the "notify_time_work_key" input
 * string. Any tag other than "notify_time_set", including a missing one, hands the current time to
 * AppNotifier.handleNotifyTime. The "notify_time_set" tag instead posts a notification that opens
 * the settings history section, and only does so when NotifyTimeHelper.shouldNotify allows it. In
 * every case the worker reports success.
 */
package com.samsung.android.app.find.ui.alarm

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import di.AppComponent
import inject.EntryPointLookup
import logging.Logger
import notifier.AppNotifier
import notifier.NotificationFactory
import notifytime.NotifyTimeHelper
import work.SuccessResult

class NotifyTimeWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    private val notifyTimeHelper: NotifyTimeHelper =
        (EntryPointLookup.get(EntryPoint::class.java, context.applicationContext) as AppComponent)
            .notifyTimeHelperProvider.get()

    override suspend fun doWork(): ListenableWorker.Result {
        val time = System.currentTimeMillis()
        val workerTag = inputData.getString("notify_time_work_key")
        Logger.d("NotifyTimeWorker", "doWork", "time : $time, key : $workerTag")
        if (workerTag != "notify_time_set") {
            AppNotifier().handleNotifyTime(time)
        } else if (notifyTimeHelper.shouldNotify()) {
            val notifier = AppNotifier()
            // The notification id is the millisecond timestamp truncated to its low 32 bits, so
            // ids from separate runs usually differ but can be negative.
            val id = time.toInt()
            val context = notifier.context
            val title = notifier.context.getString(2131886485)
            val text = notifier.context.getString(2131886484)
            // Opens the settings screen on the history section
            val intent = Intent("com.samsung.android.app.find.SETTINGS")
            intent.setPackage("com.samsung.android.app.find")
            intent.flags = 872415232
            intent.putExtra("action_notification_type", "history")
            notifier.show(id, NotificationFactory.build(context, notifier.channel, id, title, text, intent))
        }

        return SuccessResult()
    }

    interface EntryPoint
}
