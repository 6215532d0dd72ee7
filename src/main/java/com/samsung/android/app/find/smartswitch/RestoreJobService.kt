/*
 * Runs a restore follow-up job under JobScheduler, with its dependencies pulled by hand from a
 * Hilt-generated component. onCreate fills the fields from the component's providers once, before
 * the base onCreate runs. generatedComponent builds that component lazily. onStartJob launches
 * restoreJob on an IO coroutine and reports the job as still running. restoreJob then ends the job
 * through jobFinished, either asking for a reschedule or resetting the stored retry count and
 * restore-in-progress flag.
 */
package com.samsung.android.app.find.smartswitch

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import app.hilt.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di3.BackgroundComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger2
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.PeopleRepository
import app.data.prefs.AppPreferencesDataSource
import app.push3.RegisterPushTokenUseCase
import app.sharing3.DeviceRepository
import app.device4.DeviceSyncChecker
import app.find.people.RoleSyncRepository
import app.family.ObtaZoUseCase

@SuppressLint("SpecifyJobSchedulerIdRange")
class RestoreJobService : JobService(), GeneratedComponentManager<Any> {

    /**
     * Volatile, together with lock, lets the double-checked creation in generatedComponent hand
     * every thread the same single manager.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val lock = Object()
    /**
     * Guards onCreate so the fields are assigned once per service instance.
     */
    private var injected = false

    lateinit var deviceRepository: DeviceRepository
    lateinit var peopleRepository: PeopleRepository
    lateinit var notifyTimeRepositoryHolder: NotifyTimeRepositoryHolder
    lateinit var registerPushTokenUseCase: RegisterPushTokenUseCase
    lateinit var obtaZoUseCase: ObtaZoUseCase
    lateinit var roleSyncRepository: RoleSyncRepository
    lateinit var appPreferences: AppPreferencesDataSource
    private lateinit var deviceSyncChecker: DeviceSyncChecker

    override fun onCreate() {
        if (!injected) {
            injected = true
            // Each provider result is cast to its field's type. A component that is not a
            // BackgroundComponent, or a provider of another type, fails here with
            // ClassCastException.
            val appComponent = (generatedComponent() as BackgroundComponent).app
            deviceRepository = appComponent.deviceRepositoryProvider.get() as DeviceRepository
            registerPushTokenUseCase = appComponent.createPushTokenRepository()
            appPreferences = appComponent.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource
            obtaZoUseCase = appComponent.obtaZoUseCaseProvider.get() as ObtaZoUseCase
            notifyTimeRepositoryHolder = appComponent.shareRepositoryProvider.get() as NotifyTimeRepositoryHolder
            peopleRepository = appComponent.peopleRepositoryProvider.get() as PeopleRepository
            roleSyncRepository = appComponent.roleSyncRepositoryProvider.get() as RoleSyncRepository
            deviceSyncChecker = appComponent.deviceSyncCheckerProvider.get() as DeviceSyncChecker
        }
        super.onCreate()
    }

    override fun onStartJob(parameters: JobParameters?): Boolean {
        Logger2.logInfo(TAG, "onStartJob", ">> HIT <<")
        CoroutineScope(Dispatchers.IO).launch {
            restoreJob(parameters, 2)
        }
        // Returning true tells JobScheduler that work continues after this method returns, so the
        // job stays open until restoreJob calls jobFinished.
        return true
    }

    // Retries once, then clears the retry count and the restore-in-progress flag.
    private suspend fun restoreJob(parameters: JobParameters?, retryCount: Int) {
        // A count below 1 stores count plus one and passes true to jobFinished so the job is
        // rescheduled; for example, 0 stores 1.
        if (retryCount < 1) {
            appPreferences.setRestoreJobRetryCount(retryCount + 1)
            jobFinished(parameters, true)
        } else {
            appPreferences.setRestoreJobRetryCount(0)
            appPreferences.setRestoreInProgress(false)
            jobFinished(parameters, false)
        }
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        Logger2.logInfo(TAG, "onStopJob", ">> HIT <<")
        // Returning false means a job stopped by the system is not rescheduled.
        return false
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        // The !! holds because the block above always leaves the manager set.
        return componentManager!!.generatedComponent()
    }

    companion object {

        private const val TAG = "RestoreJobService"

    }
}
