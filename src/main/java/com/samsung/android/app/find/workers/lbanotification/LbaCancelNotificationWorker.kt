/*
 * Cancels a left-behind alert notification in the background. doWork passes the id from its input
 * data to the cancel use case on the IO dispatcher. When the work runs in the foreground, it shows
 * a generic notification under id 1 with foreground service type 0.
 */
package com.samsung.android.app.find.workers.lbanotification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Logger2
import app.find.notification.FindNotificationManager
import usecase.CancelLbaNotificationUseCase

class LbaCancelNotificationWorker(context: Context, workerParams: WorkerParameters) :
  CoroutineWorker(context, workerParams) {

  /**
   * Lets this worker, which is not constructor-injected, pull the singleton use case and
   * notification manager from the application's Hilt component.
   */
  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface LbaCancelNotificationWorkerEntryPoint {
    fun cancelLbaNotificationUseCase(): CancelLbaNotificationUseCase
    fun findNotificationManager(): FindNotificationManager

  }
  /**
   * Kept because doWork looks the entry point up again from it.
   */
  private val context = context
  private val notificationFactory = EntryPointAccessors.fromApplication(context, LbaCancelNotificationWorkerEntryPoint::class.java).findNotificationManager()
  override suspend fun getForegroundInfo(): ForegroundInfo {
    return ForegroundInfo(
      1,
      notificationFactory.buildUnknownNotification(),
      0
    )
  }
  /**
   * Runs on Dispatchers.IO so the use case is called off the main thread.
   */
  override suspend fun doWork() = withContext(Dispatchers.IO) {
    Logger2.logInfo("LbaCancelNotificationWorker", "onReceive",
      "Cancel LBA notification")
    // The entry point is fetched again here rather than stored; the outcome of execute is not
    // checked, so this worker always reports success. The id is the one LbaIntentProcessor puts
    // in the input data.
    EntryPointAccessors.fromApplication(context, LbaCancelNotificationWorkerEntryPoint::class.java).cancelLbaNotificationUseCase().execute(inputData.getString("lba_cancel_noti_id"))
    return@withContext Result.success()
  }
}
