/*
 * Checks the ring dialog's view model against a ring repository built from real parts, where only
 * the network is replaced by a test server answering fixed JSON. Device data, device details,
 * presence, groups and people come from in-file fakes. The settings store, the preferences built
 * on it and the wearable service are shared by the D2D and ring repositories. The test waits for
 * the ring repository to pick the server route before it reads the dialog state and calls
 * startRing, then expects the ring POST to be the first request the server sees.
 */
package app.obtazo.ui

import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.cache.AppPreferences
import app.data.prefs.AppStateBuilder
import app.device.plugin.FmmConnectorImpl
import app.device.plugin.FmmWearableService
import app.find.network.NetworkDataSource
import app.find.network.SignedIn
import app.find.network.StoreSetUp
import app.find.network.apiServiceHolderAt
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.people.GroupPeopleUseCase
import app.find.repository.D2dRepositoryImpl
import app.find.repository.RingRepositoryImpl
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.sharing3.GroupRepository
import app.sharing3.PeopleRepository
import app.sharing3.PresenceRepository
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.device.RingState
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.settle
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ring dialog of a device with no D2D link: it shows the device ready to ring, and "ring" goes to the server. */
@RunWith(RobolectricTestRunner::class)
class RingDialogViewModelTest : StoreSetUp() {
    /**
     * The store name keeps this test's settings file apart from other tests. The preferences below
     * read it, and the test writes the current device id into it.
     */
    private val settings = userSettingsStore(context, scope, "ring_dialog_test")

    private val wearables = FmmWearableService(FmmConnectorImpl(context), context)
    private val preferences = AppPreferences(context, settings)
    /**
     * With the Online presence below, every device id reports ONLINE, so the D2D repository sees a
     * reachable device with no D2D link.
     */
    private val d2d = D2dRepositoryImpl(local, wearables, preferences, Online)
    /**
     * Starts empty and is shared: the detail proxy returns this same flow for both detail methods.
     */
    private val details = MutableStateFlow<List<DeviceDetailModel>>(emptyList())
    /**
     * Any other method of the detail repository returns null instead of throwing.
     */
    private val detailRepository = proxy<DeviceDetailRepository> { name, _ -> if (name == "getAllDetails" || name == "getDeviceDetailFlow") details else null }
    /**
     * The network data source points at the test server, so a server-route ring shows up in
     * server.requests().
     */
    private val ringRepository = RingRepositoryImpl(NetworkDataSource(apiServiceHolderAt(server)), wearables, preferences, d2d,
        sync.PresenceSyncHelper(Online, d2d), detailRepository)

    private val device = DeviceModel(userId = "me", deviceId = "d1", hashId = "h1", modelName = "Galaxy Tab", deviceType = DeviceType.TAB)
    /**
     * Only the two device methods are answered. Any other call throws, so the test fails if the
     * view model reaches further into the repository.
     */
    private val devices = proxy<DeviceRepository> { name, _ ->
        when (name) {
            "observeDevices" -> MutableStateFlow(listOf(device))
            "getDevice2" -> device
            else -> throw UnsupportedOperationException(name)
        }
    }

    /**
     * The reified T supplies the interface class, and each call hands its method name and
     * arguments to answer.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun dialogShowsTheDeviceAndRingsItThroughTheServer() {
        // The ring request names this id as its sender, so it is set before anything is rung.
        onMainLooper { settings.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() } }
        server.answer("POST", "/devices/d1/operation/RING", 200, """{"item":{"operationId":"op1"}}""")
        // Answers the detail fetch for d1 with a single ring entry.
        server.answer("GET", "/devices/d1", 200,
            """{"requestId":"r","timeCurrent":1,"item":{"ring":[{"units":"","status":4,"timeUpdated":1}]}}""")
        // Both repositories throw on every call, so the dialog must build its state without
        // touching groups or people.
        val people = GroupPeopleUseCase(proxy<GroupRepository> { n, _ -> throw UnsupportedOperationException(n) },
            proxy<PeopleRepository> { n, _ -> throw UnsupportedOperationException(n) }, SignedIn())

        // The saved-state key device_id selects d1, the one device the fake repository knows.
        val viewModel = RingDialogViewModel(people, ringRepository, detailRepository, devices, SavedStateHandle(mapOf("device_id" to "d1")))
        // No D2D link: the ring repository settles on the server
        settle { ringRepository.requestType == "SERVER" }

        // The non-null assertion holds only if the state was published by the time the route
        // settled.
        val state = viewModel.deviceStateFlow.value!!
        assertEquals("d1", state.deviceId)
        assertEquals("Galaxy Tab", state.name)
        assertEquals(listOf(RingState.READY), state.ringState)

        viewModel.startRing()
        settle { server.requests().isNotEmpty() }

        val paths = server.requests().map { it.method + " " + it.path.substringBefore('?') }
        // Checks the first request, not just any request, so a GET sent before the ring would fail
        // here.
        assertEquals("POST /devices/d1/operation/RING", paths.first())
        assertTrue(server.requests().first().body.contains("start"))
    }

    /**
     * Reports every device as an online tab and ignores presence updates.
     */
    private object Online : PresenceRepository {
        override fun getPresenceModel(deviceId: String) = PresenceModel(deviceId, DeviceType.TAB, listOf(PresenceType.ONLINE))
        override fun updatePresence(deviceId: String, presenceList: List<PresenceType>, cause: PresenceSource, existingD2dDevice: D2dDeviceModel?) = Unit
    }
}
