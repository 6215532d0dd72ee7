package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.session2.DeviceModelRepository
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PkiWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val fetchPki: DeviceModelRepository
) : CoroutineWorker(appContext, workerParams) {
    /**
     * fetchPki syncs the model info of all devices on the injected dispatcher. Success follows
     * only if that call returns normally.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        fetchPki.syncAllDeviceModels()
        Result.success()
    }

    companion object {
        private val delegate = DelegatingWorker.createPolicy<PkiWorker>()
    }
}
