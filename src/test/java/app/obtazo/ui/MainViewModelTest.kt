/*
 * Builds MainViewModel by hand from real classes on Robolectric: an SAManager over a registered
 * content provider, a settings DataStore shared with the assertions, and proxy() interface objects
 * that answer only the methods a test names. viewModel(devices) sets the account system
 * properties, runs the library start-up, waits for the account info, and serves the given devices
 * through DeviceRepository.observeDevices. Tests then read the view model's flows and lookups on
 * the main looper, or inspect WorkManager's unique work. tearDown clears the properties and drops
 * WorkManager so the next test can set it up again.
 */
package app.obtazo.ui

import account.SAManager
import account.SAManagerTest
import account2.GetAccountId
import address.AddressRepository
import address.MapType
import app.data.prefs.AppPreferencesDataSource
import app.device.plugin.FmmConnectorImpl
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.device.usecase.DeviceDetailWorkScheduler
import app.devices2.DeviceRefreshTask
import app.env.ServerEnvReader
import app.family.KidDeviceIdsLoader
import app.family.ObtaZoFetcher
import app.family.ShareSourceHolder
import app.find.network.FindPrivacyRepository
import app.find.network.ServerConfig
import app.find.network.ServerEnvHolder
import app.find.network.StoreSetUp
import app.find.network.apiServiceHolderAt
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.notification.FindNotificationManager
import app.find.notification.NotificationBuilder
import app.find.people.RoleSyncRepository
import app.find.prefs.NearbyRepository
import app.find.repository.NoticeRepositoryImpl
import app.geo.serialization.FindLocationServiceImpl
import app.geocode.GeocodeClient
import app.geofence.GeofencingFetchUseCase
import app.location3.LocationInfo
import app.safeplace.PlaceLoader
import app.safeplace.SetSafePlaceRecommendationNotified
import app.safeplace.SetSafePlaceRecommendationUseCase
import app.sharing3.DeviceRepository
import app.sharing3.LeftBehindAlertRepository
import app.tagsettings.ItemListLoader
import app.updatecheck.GalaxyStoreUpdateChecker
import clients.SettingsClient
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import com.samsung.android.app.find.domain.usecase.settings.DeviceStatusUseCase
import geo.model.Geolocation
import helpers.NotificationPermissionCheckHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.samsung.android.app.find.workers.helper.dropWorkManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.samsung.android.app.find.setUpLibraryManifests
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reporting.ShareEventReporter
import work.TaskScheduler

/** MainActivity's view model: the stored list tab and owner reach the screen, and devices map to the list of their owner. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest : StoreSetUp() {
    /**
     * The store is created with the test instance, so preferences a test writes and the view model
     * built later share this one store.
     */
    private val store = userSettingsStore(context, scope, "main_vm_test")
    private val prefs = AppPreferencesDataSource(store)

    @After
    fun tearDown() {
        // Each property set in viewModel() is cleared here, so no later test inherits this
        // account.
        listOf("user_id", "access_token", "cc", "mcc").forEach { System.clearProperty("find.sa.$it") }
        // WorkManager is a process-wide singleton, and dropping it lets the next test initialize
        // it again.
        dropWorkManager()
    }

    private fun viewModel(devices: List<DeviceModel>): MainViewModel {
        // The account values are set as system properties named find.sa.<key> before SAManager is
        // created.
        listOf("user_id" to "me", "access_token" to "token-1", "cc" to "KOR", "mcc" to "450").forEach { System.setProperty("find.sa." + it.first, it.second) }
        // the view model starts the sync chain through WorkManager, which the libraries' start-up sets up
        setUpLibraryManifests(context, allowLocation = false)
        // The provider class from SAManagerTest is registered under the given authority, so
        // queries to that authority reach it.
        Robolectric.setupContentProvider(SAManagerTest.AccountAppProvider::class.java, "com.msc.openprovider.openContentProvider")
        val account = SAManager(context, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // waitForSAInfo runs on the main looper, so the account info is loaded before anything
        // below reads it.
        onMainLooper { account.waitForSAInfo() }
        val getAccountId = GetAccountId(account)
        val env = ServerEnvReader(context)
        // observeDevices answers with a MutableStateFlow holding the given list, so every
        // collector receives that list at once.
        val deviceRepository = proxy<DeviceRepository>("observeDevices" to MutableStateFlow(devices))
        // getFamilyShares emits a single empty list, so there are no family shares.
        val fetcher = ObtaZoFetcher(proxy("getFamilyShares" to flowOf(emptyList<Any>())))
        val lba = proxy<LeftBehindAlertRepository>("getSafePlaceRecommendation" to flowOf(null))
        // The geocode client always returns a failure, so no address is ever geocoded.
        val address = AddressRepository(FindLocationServiceImpl(context, object : GeocodeClient {
            override suspend fun getAddress(geolocation: Geolocation, mapType: MapType): Result<LocationInfo> =
                Result.failure(UnsupportedOperationException())
        }), db.addressCacheDao(), Dispatchers.IO, env)
        val fences = proxy<app.sharing3.GeofenceClient>()
        val service = app.geofence3.GeofencingServiceImpl(context)
        // Any call on an argument built by proxy() without answers throws
        // UnsupportedOperationException.
        return MainViewModel(deviceRepository, ItemListLoader(proxy(), account, proxy(), proxy(), prefs), ShareSourceHolder(proxy()),
            DeviceStatusUseCase(deviceRepository, prefs, account), DeviceIdUseCase(prefs),
            DeviceRefreshTask(deviceRepository, DeviceDetailWorkScheduler(context)),
            KidDeviceIdsLoader(deviceRepository, fetcher, getAccountId, proxy(), proxy()),
            GalaxyStoreUpdateChecker(context, prefs, account, Dispatchers.IO), prefs, RoleSyncRepository(proxy()), TaskScheduler(context),
            NotificationPermissionCheckHandler(FindNotificationManager(NotificationBuilder(context)), Dispatchers.Main),
            GeofencingFetchUseCase(fences, service, DeviceIdUseCase(prefs), SettingsClient(context), getAccountId, null,
                NearbyRepository(service, fences, getAccountId), ShareEventReporter(context), Dispatchers.IO),
            PlaceLoader(lba, address), SetSafePlaceRecommendationUseCase(lba), SetSafePlaceRecommendationNotified(lba),
            FmmCurrentDeviceServiceImpl(FmmConnectorImpl(context)), proxy(), account, proxy(),
            NoticeRepositoryImpl(prefs, local, FindPrivacyRepository(ServerConfig(env, Json), apiServiceHolderAt(server), ServerEnvHolder(env)), account))
    }

    @Test
    fun storedTabAndOwnerAreShownAndDevicesMapToTheirOwnersList() {
        // The tab and owner are stored before the view model is built, so its flows start from
        // these values.
        onMainLooper {
            prefs.setSelectedTab(ListType.People)
            prefs.setListOwner(ListOwnerType.FAMILY)
        }
        // d1 belongs to DeviceOwnerType.KIDS and d2 to ME.
        val vm = viewModel(listOf(DeviceModel(DeviceOwnerType.KIDS, "kid", "d1"), DeviceModel(DeviceOwnerType.ME, "me", "d2")))

        // first with a predicate skips earlier values until the stored tab appears, and
        // withTimeout fails the test after 5,000 ms instead of hanging.
        assertEquals(ListType.People, onMainLooper { withTimeout(5_000) { vm.deviceListFlow.first { it == ListType.People } } })
        assertEquals(ListOwnerType.FAMILY, onMainLooper { withTimeout(5_000) { vm.ownerTypeFlow.first { it == ListOwnerType.FAMILY } } })
        // A KIDS device maps to the FAMILY list and a ME device maps to MY.
        assertEquals(ListOwnerType.FAMILY, onMainLooper { vm.getDeviceListOwnerType("d1") })
        assertEquals(ListOwnerType.MY, onMainLooper { vm.getDeviceListOwnerType("d2") })
        // A device the repository does not know counts as the user's own.
        assertEquals(ListOwnerType.MY, onMainLooper { vm.getDeviceListOwnerType("gone") })
    }

    @Test
    fun weeklyPreciseLocationAlarmRunsOnlyUntilFineLocationIsGranted() {
        // WorkManager.initialize throws if WorkManager is already set up, so any earlier instance
        // is dropped first.
        dropWorkManager()
        // The alarm's worker never finishes here (its executor drops work, and the worker made for it waits for
        // ever): only its schedule is looked at.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executor { })
            .setTaskExecutor(Executors.newSingleThreadExecutor())
            .setWorkerFactory(object : androidx.work.WorkerFactory() {
                override fun createWorker(c: android.content.Context, name: String, p: androidx.work.WorkerParameters) =
                    object : androidx.work.ListenableWorker(c, p) {
                        // SettableFuture.create returns a future that nothing here ever completes.
                        override fun startWork() = androidx.work.impl.utils.futures.SettableFuture.create<Result>()
                    }
            }).build())
        // This is the instance that initialize set up above.
        val workManager = WorkManager.getInstance(context)
        val vm = viewModel(emptyList())
        // single() requires exactly one WorkInfo under the unique name PreciseLocationAlarm, and
        // the lookup runs on the main looper.
        fun alarm() = onMainLooper { workManager.getWorkInfosForUniqueWork("PreciseLocationAlarm").get().single().state }

        // Without fine location, the call leaves the alarm scheduled, so its state is not
        // finished.
        vm.updateLocationAlarm(context)
        assertFalse(alarm().isFinished)

        // Once ACCESS_FINE_LOCATION is granted, the same call cancels the unique work.
        shadowOf(context).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        vm.updateLocationAlarm(context)
        assertEquals(WorkInfo.State.CANCELLED, alarm())
    }

    /**
     * Answers are matched by method name only, the first pair wins and arguments are ignored, so
     * overloads share one answer. Any method with no pair throws UnsupportedOperationException
     * with its name.
     */
    private inline fun <reified T> proxy(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            val answer = answers.firstOrNull { it.first == method.name } ?: throw UnsupportedOperationException(method.name)
            // A pair whose value is null makes that method return null.
            answer.second
        } as T
}
