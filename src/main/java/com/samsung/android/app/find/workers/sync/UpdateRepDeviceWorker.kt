/*
 * Runs a background job that, on the injected dispatcher, calls refreshFamilyShares on the
 * injected use case and then reports success. The companion object builds the request that
 * schedules it.
 */
package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import app.family.ObtaZoQuery as ConnectionRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy

internal class UpdateRepDeviceWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val fetchPeopleRepDevicesUseCase: ConnectionRequest
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The refresh runs on ioDispatcher, not the worker's default context. Any exception from
     * refreshFamilyShares is not caught here, so doWork ends without reaching Result.success.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        fetchPeopleRepDevicesUseCase.refreshFamilyShares()
        Result.success()
    }

    companion object {
        // Request run through DelegatingWorker, which hands the work on to this worker.
        val workerConfig: WorkRequest.Builder<*, *> = createPolicy(DelegatingWorker::class.java).apply {
            setConstraints(createDefaultConfig())
            // The input data is built from this class's KClass because the request itself names
            // DelegatingWorker, not this worker.
            setInputData(UpdateRepDeviceWorker::class.createTypeInfo())
        }
    }
}
