/*
 * Registers a push token in the background when the use case decides it is needed, and reports
 * success once that call returns. WorkManager supplies the context and parameters through Hilt's
 * assisted injection, while the dispatcher and use case come from the dependency graph. The
 * companion's request targets DelegatingWorker and carries this class as input data.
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
import app.push3.RegisterPushTokenUseCase
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy

@HiltWorker
class RegisterPushTokenWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val ioDispatcher: CoroutineDispatcher,
    val registerSmpPushTokenUseCase: RegisterPushTokenUseCase,
) : CoroutineWorker(appContext, workerParams) {
    /**
     * The lambda's last value becomes doWork's result, so the success below is reached only after
     * registerIfNeeded returns, and an exception leaves through withContext instead.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        registerSmpPushTokenUseCase.registerIfNeeded()
        Result.success()
    }

    companion object {
        // Request that runs this worker through DelegatingWorker
        val workerDelegate: WorkRequest.Builder<*, *> = createPolicy(DelegatingWorker::class.java).apply {
            setConstraints(createDefaultConfig())
            setInputData(RegisterPushTokenWorker::class.createTypeInfo())
        }
    }
}
