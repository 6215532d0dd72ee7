/*
 * Re-applies the previously saved representative device id, but only when the repository's current
 * representative device still carries that same id. The checker supplies the previous id and also
 * receives the matching id through its invoke call, so it is both source and target. The run
 * always succeeds, and the companion builds a DelegatingWorker request with this class as input
 * data.
 */
package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.device4.DeviceSyncChecker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.sharing3.DeviceOwnerRepository
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy

@HiltWorker
class SyncMyRepDeviceWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val ioDispatcher: CoroutineDispatcher,
    val setRepDevice: DeviceSyncChecker,
    val repDeviceRepository: DeviceOwnerRepository,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        val prevRepDevice = setRepDevice.getPrevRepDeviceId()
        // A null, empty or blank previous id skips the repository load entirely.
        if (!prevRepDevice.isNullOrBlank()) {
            // The loaded id is passed on only when it equals the previous one: a previous "A" and
            // a loaded "A" call setRepDevice("A"), while a loaded "B", a null device or a null id
            // call nothing.
            repDeviceRepository.loadRepDevice()?.deviceId?.takeIf { it == prevRepDevice }?.let { setRepDevice(it) }
        }
        // Success is returned whichever branch ran, including when nothing matched.
        Result.success()
    }

    companion object {
        // Request that runs this worker through DelegatingWorker
        val workerDelegate: WorkRequest.Builder<*, *> = createPolicy(DelegatingWorker::class.java).apply {
            setConstraints(createDefaultConfig())
            setInputData(SyncMyRepDeviceWorker::class.createTypeInfo())
        }
    }
}
