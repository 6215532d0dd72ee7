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
   * Runs on ioDispatcher. It reports success even when getDeviceInfo returns null and nothing is
   * stored, so WorkManager never retries because of a missing device.
   */
  override suspend fun doWork(): ListenableWorker.Result {
    return withContext(
        ioDispatcher) {
      // Only a non-null device is added or updated. A null result leaves stored data untouched.
      val device = detailRepository.getDeviceInfo()
      if (device != null) {
        detailRepository.addOrUpdateDevice(device)
      }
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
