/*
 * Background work that posts one of two notifications, chosen by the "notify_time_work_key" input.
 * For "notify_time_set" it posts a settings-history notification only if the history contains a
 * recent entry of a notifiable type. The retention window for that check comes from the stored
 * notify-time preference. Any other key, or no key at all, posts a notify-time notification
 * stamped with the current time. The worker always reports success.
 */
package com.samsung.android.app.find.core.data.alarm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.log.Logger2
import app.find.notification.FindNotificationManager
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.NotifyTime
import app.sharing3.HistoryRepository

class NotifyTimeWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
  /**
   * historyRepository holds the preferences source that gives the notify time, and timeRepository
   * holds the history source.
   */
  private val notificationHelper: FindNotificationManager
  private val timeRepository: HistoryRepository
  private val historyRepository: AppPreferencesDataSource2
  /**
   * Only history entries whose type is one of these strings count toward the recent-history check.
   */
  private val notifiableTypes =
      listOf(
          "LOCATION_CHECK",
          "GEOFENCING_SEND_EXIT",
          "GEOFENCING_SEND_ENTER"
      )

  init {
    val entryPoint = EntryPoints.get(context.applicationContext, AppEntryPoint::class.java)
    notificationHelper = entryPoint.findNotificationManager()
    timeRepository = entryPoint.historyRepository()
    historyRepository = entryPoint.appPreferencesDataSource()
  }

  override suspend fun doWork(): Result {
    val currentTime = System.currentTimeMillis()
    val workKey = inputData.getString("notify_time_work_key")
    Logger2.d(TAG, "doWork", "time : $currentTime, key : $workKey")

    when (workKey) {
      "notify_time_set" -> {
        if (hasRecentHistory()){
          notificationHelper.notifySettingsHistory()
        }
      }
      else -> {
        notificationHelper.notifyNotifyTime(currentTime)
      }
    }
    return Result.success()
  }

  /**
   * An entry counts when timeStamp plus the window is later than now; with Ten_days, an entry five
   * days old passes and one eleven days old does not.
   */
  private suspend fun hasRecentHistory(): Boolean {
    val selectedNotifyTime =
        historyRepository.getNotifyTime().first()
    // Retention window in milliseconds (10, 20 or 30 days)
    val notifyTimeMillis = when (selectedNotifyTime) {
      NotifyTime.Ten_days -> 864000000L
      NotifyTime.Twenty_days -> 1728000000L
      NotifyTime.Thirty_days -> 2592000000L
      else -> 0L
    }

    // An unknown notify time gives a window of 0, so only entries with a timestamp in the future
    // can pass.
    val historyList = timeRepository.getAllHistoryFlow().firstOrNull()
    val hasRecentHistory = historyList?.filter {
      (it.timeStamp + notifyTimeMillis > System.currentTimeMillis())
          && notifiableTypes.contains(it.historyType)
    }

    // A null history flow value returns true, an empty filtered list returns false, and any match
    // returns true.
    return hasRecentHistory?.isEmpty() != true
  }

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface AppEntryPoint {
    fun findNotificationManager(): FindNotificationManager

    fun historyRepository(): HistoryRepository

    fun appPreferencesDataSource(): AppPreferencesDataSource2
  }

  companion object {
    private const val TAG = "NotifyTimeWorker"
  }
}
