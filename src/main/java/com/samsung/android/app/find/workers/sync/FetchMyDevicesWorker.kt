package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.device.usecase.DeviceDetailWorkScheduler
import app.sharing3.DeviceRepository
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchMyDevicesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val deviceRepository: DeviceRepository,
    private val fetchDeviceDetailForMyDevicesUseCase: DeviceDetailWorkScheduler,
) : CoroutineWorker(appContext, workerParams) {



    /**
     * The result is always success. The body only switches to the injected dispatcher and returns.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        Result.success()
    }

    companion object {
        /**
         * Built once, on first access to the companion object, and shared by every instance of
         * this worker.
         */
        private val delegate = DelegatingWorker.createPolicy<FetchMyDevicesWorker>()
    }
}
