package com.samsung.android.app.find.workers.helper

import android.app.Application
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.hilt.work.WorkerAssistedFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.sharing3.ManageDataRepository
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.workers.sync.ManageWorker
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import workdata.createTypeInfo
import workerfactory.WorkerFactories

/**
 * WorkManager runs the app's sync requests through DelegatingWorker, which hands each run to the worker
 * its input data names, created by the factory the component keeps under that worker's class name.
 * The host below holds the factory the app's component holds for ManageWorker (WorkerFactoryDispatcher's
 * default case); SyncChainOnAppComponentTest runs a step on the app's component itself.
 */
@RunWith(RobolectricTestRunner::class)
// WorkManager is one instance a sandbox: androidx.work is instrumented so that each sandbox has its own, and the
// test restarts it (startWorkManagerFor) as other classes with this config share the sandbox.
@Config(application = DelegatingWorkerTest.WorkerHost::class, instrumentedPackages = ["androidx.work"])
class DelegatingWorkerTest {

    class WorkerHost : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
        override fun getWorkManagerConfiguration(): Configuration {
            val executor = Executors.newSingleThreadExecutor()
            return Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build()
        }

        private val component by lazy {
            object : WorkerFactories, DelegatingWorker.DelegatingWorkerEntryPoint, GeneratedComponent {
                override fun workerFactories(): Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>> =
                    mapOf(ManageWorker::class.java.name to Provider {
                        WorkerAssistedFactory { context, params -> ManageWorker(context, params, Dispatchers.IO, recordingRepository()) }
                    })

                override fun findNotificationManager() = FindNotificationManager(NotificationBuilder(this@WorkerHost))
            }
        }

        override fun generatedComponent(): Any = component

        /** The members ManageWorker called, in order. */
        val calls = mutableListOf<String>()

        private fun recordingRepository(): ManageDataRepository =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ManageDataRepository::class.java)) { _, m, _ ->
                calls.add(m.name)
                Unit
            } as ManageDataRepository
    }

    private lateinit var workManager: WorkManager

    @Before
    fun startWorkManager() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The sync requests wait for a connected network, which WorkManager takes as validated too.
        connectValidatedNetwork(app)
        // Started on first use from the application's configuration, as the app's own start does.
        workManager = startWorkManagerFor(app)
    }

    private fun runToEnd(request: WorkRequest): WorkInfo {
        workManager.enqueue(request)
        if (settle { workManager.getWorkInfoById(request.id).get().state.isFinished }) shadowOf(Looper.getMainLooper()).idle()
        return workManager.getWorkInfoById(request.id).get()
    }

    @Test
    fun syncRequestRunsTheNamedWorker() {
        val info = runToEnd(DelegatingWorker.createPolicy<ManageWorker>().build())

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals(listOf("syncSharing"), ApplicationProvider.getApplicationContext<WorkerHost>().calls)
    }

    @Test
    fun requestNamingNoKnownWorkerFails() {
        val request = OneTimeWorkRequest.Builder(DelegatingWorker::class.java)
            .setInputData(DelegatingWorker::class.createTypeInfo())
            .build()

        assertEquals(WorkInfo.State.FAILED, runToEnd(request).state)
    }
}
