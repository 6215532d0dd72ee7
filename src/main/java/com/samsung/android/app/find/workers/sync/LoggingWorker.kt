package com.samsung.android.app.find.workers.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import account.AccountManager2
import app.data.prefs.AppPreferencesDataSource2
import app.share.ShareNotificationMapper
import app.sharing3.DeviceRepository
import app.sharing3.DeviceShareRepository
import app.sharing3.GeofenceClient
import app.sharing3.GroupRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.PeopleRepository
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Besides Context and WorkerParameters, it takes a dispatcher and nine data sources, so only a
 * custom WorkerFactory can construct it.
 */
class LoggingWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ioDispatcher: CoroutineDispatcher,
    private val deviceRepository: DeviceRepository,
    private val deviceShareRepository: DeviceShareRepository,
    private val peopleRepository: PeopleRepository,
    private val accountManager: AccountManager2,
    private val saGroupRepository: GroupRepository,
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val getNotificationList: ShareNotificationMapper,
    private val geofencingRepository: GeofenceClient,
    private val appPreferencesDataSource: AppPreferencesDataSource2
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork() = withContext(ioDispatcher) {
        // Runs on the injected dispatcher. Success is reported only if the logging call returns
        // without throwing.
        logMassiveDebugInfo()
        Result.success()
    }

    companion object {
        /**
         * Unlike the other sync workers, this policy is not private, so code outside the class can
         * reach it through the companion.
         */
        val delegate = DelegatingWorker.createPolicy<LoggingWorker>()
    }
}
