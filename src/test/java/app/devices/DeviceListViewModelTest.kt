/*
 * Checks that DeviceListViewModel turns repository data into Devices-tab rows. The view model is
 * built from real local, network, location and address parts on the StoreSetUp base, plus
 * interface proxies made by unused, which answer only the methods named to them and throw
 * UnsupportedOperationException on any other call. Where a test needs it, it first writes the
 * current device id into the settings store, then builds a view model through viewModel and waits
 * on the main looper, for at most ten seconds, for the first non-empty allDevices list. One test
 * also hosts DeviceListFragment in a plain activity whose ViewModelProvider factory hands back
 * that same view model.
 */
package app.devices

import address.AddressRepository
import address.LocationDecryptHelper
import address.MapType
import androidx.datastore.core.DataStore
import app.adapter.DelegatingAdapter
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.device.DeviceLocationRepository
import app.device.plugin.DecryptServiceImpl
import app.device.plugin.FmmConnectorImpl
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.device.ui.AlertType
import app.device.ui.ComponentData
import app.device.ui.DeviceListUiData
import app.device.usecase.DeviceDetailWorkScheduler
import app.devices2.DeviceRefreshTask
import app.env.ServerEnvReader
import app.find.network.NetworkDataSource
import app.find.network.SignedIn
import app.find.network.StoreSetUp
import app.find.network.apiServiceHolderAt
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.repository.LocationRepository
import app.flow3.DeviceIdentityProvider
import app.geo.serialization.FindLocationServiceImpl
import app.geocode.GeocodeClient
import app.location2.DecryptLocationsUseCase
import app.location2.FetchLastKnownLocationUseCase
import app.location2.RequestLocationUseCase
import app.location3.LocationInfo
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.sharing3.DeviceShareRepository
import app.sharing3.GroupRepository
import app.sharing3.ManageDataRepository
import app.sharing3.ObtaZoRepository
import app.sharing3.PeopleRepository
import app.sharing3.PkiRepository
import app.sharing3.PresenceRepository
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.DeviceShareModel
import com.samsung.android.app.find.core.model.people.PeopleModel
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.settle
import factory.ComponentFactory
import geo.model.Geolocation
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The Devices tab list: each device with a detail record becomes a row built from its detail, presence and the current device id. */
@RunWith(RobolectricTestRunner::class)
class DeviceListViewModelTest : StoreSetUp() {
    /**
     * Settings store named "device_list_test" on the base's context and scope; prefs reads it, and
     * tests write the current device id into it.
     */
    private val store: DataStore<UserSettings> = userSettingsStore(context, scope, "device_list_test")
    private val prefs = AppPreferencesDataSource(store)
    private val account = SignedIn("me")
    private val network = NetworkDataSource(apiServiceHolderAt(server))
    /**
     * Address repository whose geocoder fails every lookup with UnsupportedOperationException, so
     * no address comes from a geocoding service here.
     */
    private val address = AddressRepository(FindLocationServiceImpl(context, object : GeocodeClient {
        override suspend fun getAddress(geolocation: Geolocation, mapType: MapType): Result<LocationInfo> =
            Result.failure(UnsupportedOperationException())
    }), db.addressCacheDao(), Dispatchers.IO, ServerEnvReader(context))
    /**
     * Location repository on the base's local store and a network source aimed at the test server;
     * its family-share source answers getFamilyShares with an empty flow and throws on any other
     * call.
     */
    private val locations = LocationRepository(local, network, DeviceIdentityProvider(prefs, account),
        unused<ObtaZoRepository>("getFamilyShares" to flowOf(emptyList<Any>())), address)
    /**
     * D2D repository with no devices: d2dDevices stays empty, getD2dDevice returns null and
     * setFindingOption throws.
     */
    private val d2d = object : D2dRepository {
        override val d2dDevices = MutableStateFlow<List<D2dDeviceModel>>(emptyList())
        override suspend fun setFindingOption(hashId: String, fmid: String, automationId: Int, enable: Boolean,
            encryptionKeys: app.ble.model.EncryptionKeys?): Result<Boolean> = throw UnsupportedOperationException()
        override suspend fun getD2dDevice(deviceHashId: String, deviceType: DeviceType): D2dDeviceModel? = null
    }
    /**
     * Presence stub that reports every device id as an ONLINE phone and ignores updates; the first
     * test expects that ONLINE on the row's component.
     */
    private val presence = object : PresenceRepository {
        override fun getPresenceModel(deviceId: String) = PresenceModel(deviceId, DeviceType.PHONE, listOf(PresenceType.ONLINE))
        override fun updatePresence(deviceId: String, presenceList: List<PresenceType>, cause: PresenceSource, existingD2dDevice: D2dDeviceModel?) {}
    }
    /**
     * One phone of user "me" with id d1 and hash h1, served both by observeDevices and by
     * getDevice2.
     */
    private val phone = DeviceModel(userId = "me", deviceId = "d1", hashId = "h1", modelCode = "SM-X", modelName = "Galaxy", deviceType = DeviceType.PHONE)
    private val devices = unused<DeviceRepository>("observeDevices" to MutableStateFlow(listOf(phone)), "getDevice2" to phone)
    /**
     * d1's detail sets both ring and vibrate, so the first test can check which alert type the row
     * gets when both are offered.
     */
    private val details = unused<DeviceDetailRepository>("getAllDetails" to MutableStateFlow(listOf(DeviceDetailModel("d1", "h1", ring = true, vibrate = true))))
    private val currentLocation = DeviceLocationRepository(d2d, locations, presence, DelegatingAdapter(null), prefs, address, context)
    private val decrypt = LocationDecryptHelper(store, DecryptServiceImpl(FmmConnectorImpl(context)), local, network)

    /**
     * The same devices and details instances go to the view model and to RequestLocationUseCase,
     * FetchLastKnownLocationUseCase and DeviceRefreshTask, so a test that swaps them changes what
     * all of these see. shares feed observeAllDeviceShareData, and owner is returned by
     * fetchUserModel whatever its arguments. getPki answers null, and the ManageDataRepository
     * proxy names no method, so any call to it throws.
     */
    private fun viewModel(devices: DeviceRepository = this.devices, details: DeviceDetailRepository = this.details,
        shares: List<DeviceShareModel> = emptyList(), owner: PeopleModel? = null) = DeviceListViewModel(
        devices, details, locations, d2d, presence, unused<PkiRepository>("getPki" to null), unused<ManageDataRepository>(), prefs,
        RequestLocationUseCase(context, devices, details, locations, d2d, presence, prefs, account, address,
            FetchLastKnownLocationUseCase(locations, devices, details, d2d, DelegatingAdapter(null), address, decrypt, context),
            currentLocation, Dispatchers.IO),
        unused<ObtaZoRepository>("getFamilyShares" to flowOf(emptyList<Any>())), unused<DeviceShareRepository>("observeAllDeviceShareData" to flowOf(shares)),
        unused<GroupRepository>("observeSAUsers" to flowOf(emptyList<Any>())),
        unused<PeopleRepository>("fetchUserModel" to owner), account,
        ComponentFactory(), DeviceRefreshTask(devices, DeviceDetailWorkScheduler(context)),
        DecryptLocationsUseCase(locations, decrypt, address, Dispatchers.IO), FmmCurrentDeviceServiceImpl(FmmConnectorImpl(context)),
        DelegatingAdapter(null), currentLocation, Dispatchers.IO, context,
    )

    @Test
    fun currentPhoneWithRingAndVibrateGetsOneRingRowWithItsPresence() {
        // Marks d1 as this phone, which is why the row is expected to be the current device.
        onMainLooper { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("d1").build() as UserSettings } }
        val vm = viewModel()

        // first skips the empty lists emitted before the rows are built; the timeout turns a list
        // that never fills into a failure instead of a hang.
        val list: List<DeviceListUiData> = onMainLooper { withTimeout(10_000) { vm.allDevices.first { it.isNotEmpty() } } }

        assertEquals(1, list.size)
        val row = list[0].basicData
        assertEquals("d1", row.deviceId)
        assertTrue(row.isCurrentDevice)
        // Ring wins over vibrate.
        assertEquals(AlertType.RING, row.supportsPlayType)
        // single fails if the phone yields anything but exactly one component.
        val component = list[0].componentsData.single() as ComponentData
        assertEquals(PresenceType.ONLINE, component.presence)
    }

    @Test
    fun devicesTabShowsTheDevicesTheViewModelHolds() {
        onMainLooper { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("d1").build() as UserSettings } }
        // setup takes the activity through its start-up lifecycle calls before the fragment is
        // committed to it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val vm = viewModel()
        // The tab reads the activity's view model (activityViewModels), as MainActivity's factory would give it
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
        })[DeviceListViewModel::class.java]
        val fragment = DeviceListFragment()
        // commitNow attaches the fragment at once, so its binding and adapter exist when settle
        // starts polling.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        settle { fragment.adapter.currentList.isNotEmpty() }

        val rows = fragment.adapter.currentList
        assertEquals(listOf("d1"), rows.map { it.basicData.deviceId })
        val recycler = fragment.binding.recyclerView
        // Measures and lays out the list by hand at 1080 by 1920 px; the row is then expected to
        // exist as a child and to have a view holder at position 0.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // One row, bound from the device: online, so its components line names its presence
        assertEquals(1, recycler.childCount)
        val holder = recycler.findViewHolderForAdapterPosition(0) as DeviceListViewHolder
        // The holder's binding holds the very item the adapter lists, so the row was bound from
        // the view model's data.
        assertEquals(rows[0], holder.binding.viewModel)
    }

    @Test
    fun aFriendsPhoneSharedWithMeWithItsLocationShowsItsOwnerAndTheShare() {
        val friends = DeviceModel(ownerType = DeviceOwnerType.OTHER, userId = "friend", deviceId = "d2", hashId = "h2", modelCode = "SM-Y", modelName = "Galaxy", deviceType = DeviceType.PHONE)
        // A phone of another user ("friend") with its detail, shared from friend to me with
        // locationShare = 1; the owner record supplies the name "Mina" that the row is expected to
        // show as its user name.
        val vm = viewModel(
            unused<DeviceRepository>("observeDevices" to MutableStateFlow(listOf(friends)), "getDevice2" to friends),
            unused<DeviceDetailRepository>("getAllDetails" to MutableStateFlow(listOf(DeviceDetailModel("d2", "h2")))),
            shares = listOf(DeviceShareModel("d2", fromUserId = "friend", toUserId = "me", locationShare = 1)),
            owner = PeopleModel("friend", "Mina", ""),
        )

        val row = onMainLooper { withTimeout(10_000) { vm.allDevices.first { it.isNotEmpty() } } }.single().basicData

        assertTrue(row.isLocationSharedByOther)
        assertEquals("Mina", row.userName)
    }

    /**
     * Makes a dynamic proxy of interface T: each call takes the first answer whose name equals the
     * method's name, ignoring arguments and overloads, and returns its value; an unnamed method
     * throws UnsupportedOperationException carrying the method name. For example
     * unused<PkiRepository>("getPki" to null) returns null from getPki. toString, equals and
     * hashCode go through the same handler, so they throw unless named.
     */
    private inline fun <reified T> unused(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            val answer = answers.firstOrNull { it.first == method.name } ?: throw UnsupportedOperationException(method.name)
            // The value is returned unconverted; if it does not fit the method's return type the
            // proxy call fails with ClassCastException.
            answer.second
        } as T
}
