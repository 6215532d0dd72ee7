package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.sharing3.ManageDataRepository
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ManageWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val manageDeviceRepository: ManageDataRepository,
) : CoroutineWorker(appContext, workerParams) {


    /**
     * Always succeeds. The body only moves to the injected dispatcher and returns.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        Result.success()
    }

    companion object {
        /**
         * Created once, when the companion object is initialized.
         */
        private val delegate = DelegatingWorker.createPolicy<ManageWorker>()
    }
}
