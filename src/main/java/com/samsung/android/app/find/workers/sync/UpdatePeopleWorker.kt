/*
 * Updates all users in the background through one repository call on the injected dispatcher.
 * WorkManager's context and parameters arrive by assisted injection, and the dispatcher and
 * repository come from Hilt. The companion holds a single shared request builder aimed at
 * DelegatingWorker.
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
import app.sharing3.PeopleRepository
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy

@HiltWorker
class UpdatePeopleWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val ioDispatcher: CoroutineDispatcher,
    val peopleRepository: PeopleRepository,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // updateAllUsers runs on ioDispatcher. Success follows whenever it returns normally,
        // and a thrown exception fails the run.
        peopleRepository.updateAllUsers()
        Result.success()
    }

    companion object {
        // Request that runs this worker through DelegatingWorker
        val workerDelegate: WorkRequest.Builder<*, *> = createPolicy(DelegatingWorker::class.java).apply {
            // Constraints come from createDefaultConfig, which every worker in this package
            // shares, so edits there affect all of them.
            setConstraints(createDefaultConfig())
            // Input data built from this class's KClass is what ties the DelegatingWorker request
            // to UpdatePeopleWorker.
            setInputData(UpdatePeopleWorker::class.createTypeInfo())
        }
    }
}
