/*
 * Background work that sends a fine-location request notification when a precise location alarm is
 * recorded. Both dependencies come from the singleton Hilt graph through an entry point, because
 * WorkManager builds this worker itself.
 */
package com.samsung.android.app.find.alarm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.geo.serialization.FindLocationServiceImpl
import app.find.notification.FindNotificationManager

class PreciseLocationAlarm(
    private val context: Context,
    params: WorkerParameters
) :
    CoroutineWorker(context, params) {
  private val locationRepository: FindNotificationManager
  private val alarmStore: FindLocationServiceImpl

  /**
   * Resolved once, when the worker is constructed, through the application context so that the
   * singleton component is reached.
   */
  init {
    val entryPoint = EntryPoints.get(context.applicationContext, AppEntryPoint::class.java)
    locationRepository = entryPoint.findNotificationManager()
    alarmStore = entryPoint.findLocationService()
  }

  /**
   * Runs on the main dispatcher; the notification is sent only when the alarm check is true, and
   * the worker fails otherwise.
   */
  override suspend fun doWork(): Result = withContext(Dispatchers.Main) {
    // hasPreciseLocationAlarm -> send precise location share
    if (alarmStore.hasPreciseLocationAlarm())  Result.success().also { locationRepository.notifyFineLocationRequest() }
    else Result.failure()
  }

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface AppEntryPoint {
    fun findNotificationManager(): FindNotificationManager
    fun findLocationService(): FindLocationServiceImpl
  }

}
