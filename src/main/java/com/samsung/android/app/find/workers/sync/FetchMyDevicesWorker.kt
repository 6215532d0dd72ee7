package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.device.usecase.DeviceDetailWorkScheduler
import app.devices2.DeviceRefreshTask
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
     * Fetches and stores my devices (among them this phone's device id) and, once that succeeds, queues the fetch of
     * their details, as the devices' reload does (DeviceRefreshTask). The result is always success, so a failed fetch
     * does not end the sync chain.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        DeviceRefreshTask(deviceRepository, fetchDeviceDetailForMyDevicesUseCase).refreshDevice("")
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
