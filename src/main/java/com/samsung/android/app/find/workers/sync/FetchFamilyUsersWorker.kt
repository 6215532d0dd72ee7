/*
 * Runs a one-step background job under WorkManager: on the injected dispatcher it asks the role
 * repository to sync user roles, and it reports success once that call returns.
 */
package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.find.people.RoleSyncRepository
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FetchFamilyUsersWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val fetchFamilyUsers: RoleSyncRepository,
) : CoroutineWorker(appContext, workerParams) {
    /**
     * An exception from syncUserRoles is not caught here, so it leaves doWork instead of reaching
     * Result.success().
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        fetchFamilyUsers.syncUserRoles()
        Result.success()
    }

    companion object {
        private val delegate = DelegatingWorker.createPolicy<FetchFamilyUsersWorker>()
    }
}
