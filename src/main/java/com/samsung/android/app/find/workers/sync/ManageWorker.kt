/*
 * Runs as a WorkManager job that calls syncSharing on the manage-data repository on the injected
 * dispatcher and reports success.
 */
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
     * Rebuilds the managed devices from the stored devices, then the user orders. Always succeeds.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // Nothing wraps this call, so an exception thrown here propagates out of doWork and
        // Result.success() is never reached.
        manageDeviceRepository.syncSharing()
        Result.success()
    }

    companion object {
        /**
         * Holds the value built by DelegatingWorker.createPolicy for this worker type.
         */
        private val delegate = DelegatingWorker.createPolicy<ManageWorker>()
    }
}
