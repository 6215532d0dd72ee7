package work

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.samsung.android.app.find.TaskRemovedService
import com.samsung.android.app.find.workers.helper.DelegatingWorker
import com.samsung.android.app.find.workers.sync.*
import workconfig.createDefaultConfig
import workdata.createTypeInfo
import workrequest.createPolicy
import kotlin.reflect.KClass

/**
 * The application context the geofence work is scheduled with (AppComponent.taskScheduler()):
 * MainViewModel checks Google Play services and the fine-location permission against it, and
 * MapCallbacks schedules its geofence work with it. MainViewModel starts the sync chain with it.
 */
class TaskScheduler(val context: Context) {

    /**
     * Queues the sync steps (the workers WorkerFactoryDispatcher makes) one after another as the unique work
     * "SyncWorkName", which TaskRemovedService and WindowUtils.exitApp cancel; a run still queued is kept. The
     * settings step fails while the account is not ready, which ends the chain; each later step reads what the
     * steps before it stored (the people's representative devices and the people from the family and people shares, the
     * log from all).
     */
    fun startSync() {
        val steps = listOf<KClass<out ListenableWorker>>(SettingWorker::class, RegisterPushTokenWorker::class,
            PkiWorker::class, FetchMyDevicesWorker::class, SyncMyRepDeviceWorker::class, FetchFamilyUsersWorker::class,
            SyncObtaZoWorker::class, UpdateDeviceWorker::class, SyncPeopleShareWorker::class, UpdateRepDeviceWorker::class,
            SyncDeviceShareWorker::class, SyncItemShareWorker::class, UpdatePeopleWorker::class, FetchItemsWorker::class,
            LbaWorker::class, GeofenceWorker::class, ManageWorker::class, LoggingWorker::class).map {
            createPolicy(DelegatingWorker::class.java).setConstraints(createDefaultConfig()).setInputData(it.createTypeInfo()).build()
        }
        steps.drop(1).fold(WorkManager.getInstance(context).beginUniqueWork("SyncWorkName", ExistingWorkPolicy.KEEP, steps[0])) { chain, step ->
            chain.then(step)
        }.enqueue()
        // onTaskRemoved reaches only a started service: it cancels the chain when the user removes the app's task
        context.startService(Intent(context, TaskRemovedService::class.java))
    }
}
