/*
 * Runs LbaNotificationWorker through a real WorkManager whose application is LbaHost. The host
 * answers the worker's entry point with the app's use cases built over proxies of the repository
 * interfaces. Each test sets lbaDevice and safePlaces before enqueueing, then reads history and
 * the shadow NotificationManager afterwards. separation() builds the worker's only input,
 * serialized JSON under "lba_input_data", and runToEnd blocks until the work finishes. start()
 * restarts WorkManager so that it is created from this host's configuration rather than one left
 * in the shared sandbox.
 */
package com.samsung.android.app.find.workers.lbanotification

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.adapter.DelegatingAdapter
import app.device.plugin.FmmConnectorImpl
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.history.HistoryUseCase
import app.safeplace.AddressResolver
import app.safeplace.SaveRecommendedSafePlaceLocationUseCase
import app.safeplace.SetSafePlaceRecommendationUseCase
import app.sharing3.D2dRepository
import app.sharing3.HistoryRepository
import app.sharing3.LeftBehindAlertRepository
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import com.samsung.android.app.find.domain.model.LbaConnectionChangedData
import com.samsung.android.app.find.domain.type.DataType
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.workers.helper.startWorkManagerFor
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tag separated from the phone (LbaIntentProcessor queues this worker with the event): once its
 * wait is over and LBA is still on for it, the worker posts the left-behind notification and keeps
 * the alert in the history, unless the tag is inside one of its enabled safe places. The host below
 * serves the worker's entry point with the app's classes over in-memory stores that the test fills.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LbaNotificationWorkerTest.LbaHost::class, instrumentedPackages = ["androidx.work"])
class LbaNotificationWorkerTest {

    class LbaHost : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
        /**
         * Emitted by observeLbaDevices; null is the case where the alert is turned off.
         */
        var lbaDevice: LbaDeviceModel? = null
        /**
         * Emitted by observeSafePlaces.
         */
        var safePlaces: List<SafePlaceModel> = emptyList()
        /**
         * Receives each HistoryModel passed to saveHistoryModel, in call order.
         */
        val history = mutableListOf<HistoryModel>()

        /**
         * One single-thread executor serves both the work and WorkManager's own tasks, so each run
         * happens on one background thread.
         */
        override fun getWorkManagerConfiguration(): Configuration {
            val executor = Executors.newSingleThreadExecutor()
            return Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build()
        }

        /**
         * Returns a dynamic proxy of the interface whose every call is answered by answer with the
         * method name and its arguments, or an empty array when the call has none; the value
         * returned must fit the method's return type.
         */
        private fun <T> fake(type: Class<T>, answer: (String, Array<out Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args ?: emptyArray()) })

        /**
         * Lazy, so one instance is shared by AddressResolver and both safe-place use cases.
         * lbaDevice and safePlaces are read on each call, so values set before enqueueing are
         * seen. The recommendation is always reported as already notified, and any other member
         * throws AssertionError, which fails the run.
         */
        private val lba: LeftBehindAlertRepository by lazy {
            fake(LeftBehindAlertRepository::class.java) { name, _ ->
                when (name) {
                    "observeLbaDevices" -> flowOf(lbaDevice)
                    "observeSafePlaces" -> flowOf(safePlaces)
                    "getSafePlaceRecommendationNotified" -> flowOf(true)
                    else -> throw AssertionError("LeftBehindAlertRepository.$name")
                }
            }
        }

        /**
         * Lazy so it is built once; the worker reaches it through generatedComponent, since the
         * host implements GeneratedComponentManager.
         */
        private val component by lazy {
            object : LbaNotificationWorker.LbaNotificationWorkerEntryPoint, GeneratedComponent {
                override fun provideLocationProvider() = DelegatingAdapter()
                override fun addressRepository() = AddressResolver(lba)
                /**
                 * Only saveHistoryModel is allowed; its first argument is appended to history and
                 * Unit is returned.
                 */
                override fun deviceRepository() = HistoryUseCase(fake(HistoryRepository::class.java) { name, args ->
                    if (name != "saveHistoryModel") throw AssertionError("HistoryRepository.$name")
                    history += args[0] as HistoryModel
                    Unit
                })
                override fun saveRecommendedSafePlaceLocation() =
                    SaveRecommendedSafePlaceLocationUseCase(lba, SetSafePlaceRecommendationUseCase(lba))
                override fun taskRunner() = FmmConnectorImpl(this@LbaHost)
                /**
                 * Any D2dRepository call throws, so none of these cases may reach it.
                 */
                override fun preferenceStore() = fake(D2dRepository::class.java) { name, _ -> throw AssertionError("D2dRepository.$name") }
                /**
                 * Posts through the app's real notification classes to the shadow
                 * NotificationManager that posted() reads.
                 */
                override fun findNotificationManager() = FindNotificationManager(NotificationBuilder(this@LbaHost))
            }
        }

        override fun generatedComponent(): Any = component
    }

    private lateinit var app: LbaHost
    private lateinit var workManager: WorkManager

    @Before
    fun start() {
        app = ApplicationProvider.getApplicationContext()
        // Drops any WorkManager left in the shared sandbox and starts one from LbaHost's
        // configuration.
        workManager = startWorkManagerFor(app)
    }

    /**
     * completeTime is the current time, so the event is fresh when the worker runs.
     */
    private fun separation(): OneTimeWorkRequest {
        val data = LbaConnectionChangedData(
            deviceId = "tag-device", hashId = "tag-hash", parentHashId = "phone-hash", deviceName = "Keys",
            dataType = DataType.Tracker, deviceSubType = null, isConnected = false, pairStatus = null,
            deviceType = null, completeTime = System.currentTimeMillis(),
        )
        // The worker reads this key and decodes it with the same serializer.
        val input = Data.Builder().putString("lba_input_data", Json.encodeToString(LbaConnectionChangedData.serializer(), data))
        return OneTimeWorkRequest.Builder(LbaNotificationWorker::class.java).setInputData(input.build()).build()
    }

    private fun runToEnd(request: OneTimeWorkRequest): WorkInfo {
        workManager.enqueue(request)
        // When settle reports the work finished, the main looper is idled so anything the run
        // posted to it also executes before the final state is read.
        if (settle { workManager.getWorkInfoById(request.id).get().state.isFinished }) shadowOf(Looper.getMainLooper()).idle()
        return workManager.getWorkInfoById(request.id).get()
    }

    /**
     * Every notification posted so far in this sandbox's shadow NotificationManager.
     */
    private fun posted() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun separatedTagIsNotifiedAndKeptInHistory() {
        // The empty list links no safe place to the tag, so nothing suppresses the alert.
        app.lbaDevice = LbaDeviceModel("tag-hash", "phone-hash", true, emptyList())

        assertEquals(WorkInfo.State.SUCCEEDED, runToEnd(separation()).state)

        // Text built from the deviceName "Keys" in the input.
        assertTrue(posted().any { shadowOf(it).contentText == "Keys was left behind." })
        val entry = app.history.single()
        // The single saved entry must carry the left-behind type, the tag's hash as device id and
        // the ITEMS tab.
        assertEquals("LEFT_BEHIND_ALERT", entry.historyType)
        assertEquals("tag-hash", entry.deviceId)
        assertEquals("ITEMS", entry.tabType)
    }

    @Test
    fun tagInsideAnEnabledSafePlaceIsNotNotified() {
        // No location permission here: the place's stored state (inside) decides.
        app.safePlaces = listOf(SafePlaceModel("home", "Home", LatLng("37.5", "127.0"), 200, isInside = "ENTER"))
        // Lists "home", the id of the place above, so that place applies to this tag.
        app.lbaDevice = LbaDeviceModel("tag-hash", "phone-hash", true, listOf("home"))

        // Skipping the alert still counts as a successful run.
        assertEquals(WorkInfo.State.SUCCEEDED, runToEnd(separation()).state)

        assertTrue(posted().isEmpty())
        assertTrue(app.history.isEmpty())
    }

    @Test
    fun tagWhoseAlertWasTurnedOffIsNotNotified() {
        // With no device, observeLbaDevices emits null.
        app.lbaDevice = null

        assertEquals(WorkInfo.State.SUCCEEDED, runToEnd(separation()).state)

        // Only the notification is checked here; history is not.
        assertTrue(posted().isEmpty())
    }
}
