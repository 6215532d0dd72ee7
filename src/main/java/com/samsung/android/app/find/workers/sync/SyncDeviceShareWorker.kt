/*
 * Syncs device-share data in the background as a single repository call, with no checks before or
 * after it. Hilt's assisted injection passes in the context and parameters from WorkManager, and
 * the dispatcher and repository come from the dependency graph. Scheduling goes through the
 * companion's request, whose worker class is DelegatingWorker and whose input data is built from
 * this class.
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
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.sharing3.DeviceShareRepository
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy

@HiltWorker
class SyncDeviceShareWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val ioDispatcher: CoroutineDispatcher,
    val deviceShareRepository: DeviceShareRepository,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // syncDeviceShareData runs on ioDispatcher. Success is reported only if it returns without
        // throwing, and a thrown exception fails the run.
        deviceShareRepository.syncDeviceShareData()
        Result.success()
    }

    companion object {
        // Request that runs this worker through DelegatingWorker
        val workerDelegate: WorkRequest.Builder<*, *> = createPolicy(DelegatingWorker::class.java).apply {
            // Constraints come from createDefaultConfig, the same call every worker in this
            // package uses, so changing that function changes when all of them may run.
            setConstraints(createDefaultConfig())
            // The request's worker class is DelegatingWorker, so this input data, built from this
            // class's KClass, is the only part of the request that names SyncDeviceShareWorker.
            setInputData(SyncDeviceShareWorker::class.createTypeInfo())
        }
    }
}
