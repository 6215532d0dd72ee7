/*
 * Syncs people-share data in the background with one repository call on the injected dispatcher.
 * Assisted injection supplies the WorkManager context and parameters, and Hilt supplies the
 * dispatcher and repository. The companion request runs DelegatingWorker with this class's type as
 * input data.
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
import app.sharing3.NotifyTimeRepositoryHolder
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy

@HiltWorker
class SyncPeopleShareWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val ioDispatcher: CoroutineDispatcher,
    val shareRepository: NotifyTimeRepositoryHolder,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // A normal return leads to success and an exception leaves through withContext, so no
        // partial outcome is reported.
        shareRepository.syncPeopleShareData()
        Result.success()
    }

    companion object {
        // Request that runs this worker through DelegatingWorker
        val workerDelegate: WorkRequest.Builder<*, *> = createPolicy(DelegatingWorker::class.java).apply {
            setConstraints(createDefaultConfig())
            // This data is the only part of the request that names SyncPeopleShareWorker, since
            // the worker class set on the request is DelegatingWorker.
            setInputData(SyncPeopleShareWorker::class.createTypeInfo())
        }
    }
}
