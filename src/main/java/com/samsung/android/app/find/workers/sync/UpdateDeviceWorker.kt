/*
 * Loads shared devices in the background by calling the injected loader once on the injected
 * dispatcher. WorkManager passes the context and parameters by assisted injection, and Hilt
 * provides the loader and dispatcher. The companion's request targets DelegatingWorker, takes
 * constraints from createDefaultConfig and carries this class as input data.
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
import app.family.KidDeviceIdsLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy

@HiltWorker
class UpdateDeviceWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val ioDispatcher: CoroutineDispatcher,
    val fetchSharedDevices: KidDeviceIdsLoader,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // The loader is called as a function and its result, if any, is dropped, so success only
        // means the call returned without throwing.
        fetchSharedDevices()
        Result.success()
    }

    companion object {
        // Request that runs this worker through DelegatingWorker
        val workerDelegate: WorkRequest.Builder<*, *> = createPolicy(DelegatingWorker::class.java).apply {
            setConstraints(createDefaultConfig())
            setInputData(UpdateDeviceWorker::class.createTypeInfo())
        }
    }
}
