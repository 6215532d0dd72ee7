/*
 * Fetches settings info in the background once the account is ready, and skips the fetch for kid
 * accounts. Each check gates the next: only a ready account reaches the kid check, and only a
 * non-kid account reaches fetchSettingsInfo on the injected dispatcher. The companion builds a
 * request aimed at DelegatingWorker with this class as input data.
 */
package com.samsung.android.app.find.workers.sync

import account.AccountManager2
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
import app.sharing3.SessionToken
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy

@HiltWorker
class SettingWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val ioDispatcher: CoroutineDispatcher,
    val accountManager: AccountManager2,
    val settingsRepository: SessionToken,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        // A not-ready account ends the run as failed, which WorkManager treats as final rather
        // than retrying, and neither the kid check nor the fetch runs.
        if (!accountManager.ready()) {
            return@withContext Result.failure()
        }
        // Kid accounts still fall through to success below, so the result does not show that the
        // fetch was skipped.
        if (accountManager.isKidAccount()) {
            // do nothing
        } else {
            settingsRepository.fetchSettingsInfo()
        }
        Result.success()
    }

    companion object {
        // Request that runs this worker through DelegatingWorker
        val workerDelegate: WorkRequest.Builder<*, *> = createPolicy(DelegatingWorker::class.java).apply {
            setConstraints(createDefaultConfig())
            setInputData(SettingWorker::class.createTypeInfo())
        }
    }
}
