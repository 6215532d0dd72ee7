/*
 * Runs as a WorkManager job that invokes the left-behind interactor once on the injected
 * dispatcher and returns success afterwards.
 */
package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.safeplace.LeftBehindInteractor
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LbaWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val fetchLbaUseCase: LeftBehindInteractor

) : CoroutineWorker(appContext, workerParams) {

    //region WorkManager  method
    override suspend fun doWork() = withContext(ioDispatcher) {
        // The interactor is invoked as a function, and nothing is caught, so success is reached
        // only when this call returns normally.
        fetchLbaUseCase()
        // The labelled return yields the inferred Result type of doWork.
        return@withContext Result.success()
    }
    //endregion

    companion object {
        private val delegate = DelegatingWorker.createPolicy<LbaWorker>()
    }
}
