package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.sharing3.Marker
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchItemsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val itemRepository: Marker,
) : CoroutineWorker(appContext, workerParams) {
    /**
     * Runs on the injected dispatcher. No exception is caught here, so success is returned only
     * when syncItems() completes without throwing.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        itemRepository.syncItems()
        Result.success()
    }

    companion object {
        private val delegate = DelegatingWorker.createPolicy<FetchItemsWorker>()
    }
}
