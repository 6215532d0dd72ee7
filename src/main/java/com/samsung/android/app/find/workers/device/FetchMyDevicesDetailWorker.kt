package com.samsung.android.app.find.workers.device

import workdata.createTypeInfo

import workconfig.createDefaultConfig

import app.util2.HelperUtils

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import com.samsung.android.app.find.workers.helper.DelegatingWorker

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import app.sharing3.DeviceDetailRepository

class FetchMyDevicesDetailWorker(context: Context, workerParams: WorkerParameters, private val ioDispatcher: CoroutineDispatcher, private val detailRepository: DeviceDetailRepository) : CoroutineWorker(context, workerParams) {
  /**
   * Runs on ioDispatcher and reports success once the detail of each device this account owns
   * has been fetched (DetailRepositoryImpl.migrateDevicesIfNeeded), so WorkManager never retries.
   */
  override suspend fun doWork(): ListenableWorker.Result {
    return withContext(
        ioDispatcher) {
      detailRepository.migrateDevicesIfNeeded()
      ListenableWorker.Result.success()
    }
  }

  companion object {
    // One-time request for DelegatingWorker, with input data made from this worker's class.
    @JvmField
    val listener: OneTimeWorkRequest = (HelperUtils.createPolicy(DelegatingWorker::class.java) as OneTimeWorkRequest.Builder)
      .setConstraints(createDefaultConfig())
      .setInputData(FetchMyDevicesDetailWorker::class.createTypeInfo())
      .build()
  }
}
