/*
 * Background work that clears pending requests. It reads them on the IO dispatcher; when there are
 * none it succeeds at once, and otherwise it emits an expiry event and invalidates the requests it
 * read. Any exception from those two calls is logged and turns into a failure result.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Logger2
import repository.RequestRepository

class CancelExpiredRequestWorker(
  context: Context,
  params: WorkerParameters
) : CoroutineWorker(context, params) {

  /**
   * Fetched from the singleton Hilt graph when the worker is constructed, since WorkManager builds
   * the worker without injection.
   */
  private val expiredRequestStore: RequestRepository =
    EntryPoints.get(context.applicationContext, AppEntryPoint::class.java).expiredRequestStore()

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface AppEntryPoint {
    fun expiredRequestStore(): RequestRepository

  }

  override suspend fun doWork(): Result {
    val result = withContext(Dispatchers.IO) {
      val result = expiredRequestStore.getPendingRequest()
      when {
        // Both null and an empty list count as nothing to do and give success.
        result.isNullOrEmpty() -> {
          Result.success()
        }

        else -> {
          try {
            // The expiry event is emitted before the requests are invalidated, and only the list
            // read above is passed on, so requests added later are left for a later run.
            expiredRequestStore.emitExpired()
            expiredRequestStore.invalidateRequests(result)
            Result.success()
          } catch (e: Exception) {
            Logger2.e(TAG, " workImpl", "Exception => $e")
            Result.failure()
          }
        }
      }
    }
    return result
  }

  companion object {
    private const val TAG = "CancelExpiredRequestTask"
  }
}
