/*
 * Fetches family shares in the background by calling the injected use case once on the injected
 * dispatcher. WorkManager supplies the context and parameters through assisted injection, and Hilt
 * supplies the rest. The companion's request runs DelegatingWorker and carries this class as input
 * data, with constraints from createDefaultConfig.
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
import app.family.ObtaZoUseCase
import app.family.invoke
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy

@HiltWorker
class SyncObtaZoWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val ioDispatcher: CoroutineDispatcher,
    val fetchFamilyShares: ObtaZoUseCase,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // The use case is called as a function through the imported app.family invoke extension,
        // and any value it returns is discarded.
        fetchFamilyShares()
        Result.success()
    }

    companion object {
        // Request that runs this worker through DelegatingWorker
        val workerDelegate: WorkRequest.Builder<*, *> = createPolicy(DelegatingWorker::class.java).apply {
            // Constraints come from the shared createDefaultConfig, so this worker waits on the
            // same conditions as the other workers here.
            setConstraints(createDefaultConfig())
            setInputData(SyncObtaZoWorker::class.createTypeInfo())
        }
    }
}
