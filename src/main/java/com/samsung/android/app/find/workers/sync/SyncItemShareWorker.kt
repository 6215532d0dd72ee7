/*
 * Syncs item shares in the background through one repository call on the injected dispatcher. The
 * context and parameters come from WorkManager by assisted injection, and the rest from the Hilt
 * graph. The companion holds a DelegatingWorker request whose input data is built from this class.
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
import app.sharing3.ItemShareRepository
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy

@HiltWorker
class SyncItemShareWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val ioDispatcher: CoroutineDispatcher,
    val itemShareRepository: ItemShareRepository,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // Whatever this returns is discarded, so success depends only on the call returning, while
        // an exception propagates out of withContext.
        itemShareRepository.syncItemShare()
        Result.success()
    }

    companion object {
        // Request that runs this worker through DelegatingWorker
        val workerDelegate: WorkRequest.Builder<*, *> = createPolicy(DelegatingWorker::class.java).apply {
            // The builder is created once, when the companion is first used, and every caller
            // shares it, so a setter one caller applies stays on it for later callers.
            setConstraints(createDefaultConfig())
            setInputData(SyncItemShareWorker::class.createTypeInfo())
        }
    }
}
