/*
 * Exercises RequestLocationUseCase and PostCurrentLocationUseCase against the local server, store
 * and local device source inherited from StoreSetUp. The D2D and presence repositories are kept in
 * memory. A location request posts a LOCATION operation and then waits until handlePushData
 * delivers a push with the same operation id; that push's result decides the outcome and the
 * stored presence. Requests for devices not shared with the account are refused before any server
 * call. Watches reached over D2D are reported under their own user, and a request for this phone's
 * watch is answered from the watch's D2D detail. Repositories the tests barely need come from
 * unused, which answers only the methods it is given.
 */
package app.location2

import app.find.network.StoreSetUp
import app.find.network.onMainLooper
import app.find.network.userSettingsStore
import app.find.network.SignedIn
import account.AccountManager2
import account.SAManager
import account.RequiredConsentState
import account.SignInState
import address.AddressRepository
import address.LocationDecryptHelper
import address.MapType
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.account2.AccountInfo
import app.account2.AuthCode
import app.account2.DeviceIdState
import app.adapter.DelegatingAdapter
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.device.DeviceLocationRepository
import app.device.plugin.DecryptServiceImpl
import app.device.plugin.FmmConnectorImpl
import app.entity.LocalDeviceEntity
import app.env.ServerEnvReader
import app.find.network.NetworkDataSource
import app.find.network.apiServiceHolderAt
import app.find.repository.LocationRepository
import app.flow3.DeviceIdentityProvider
import app.geo.serialization.FindLocationServiceImpl
import app.geocode.GeocodeClient
import app.location3.LocationInfo
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.sharing3.ObtaZoRepository
import app.sharing3.PresenceRepository
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.D2dComponent
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.push.SmpMessage.SmpLocationRequestMessage
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.find.devicedetail.DeviceDetailLoader
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.push.OperationPushData
import com.samsung.android.app.find.core.model.push.OperationResult
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.settle
import com.samsung.android.app.find.waitFor
import geo.model.Geolocation
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Asking for another device's location: the request goes to the server stand-in, the push with its operation id answers it. */
@RunWith(RobolectricTestRunner::class)
class RequestLocationUseCaseTest : StoreSetUp() {
    @Suppress("UNCHECKED_CAST")
    private val store = userSettingsStore(context, scope, "request_location_test")
    /**
     * The preferences read the same store that each test writes the current device id into.
     */
    private val prefs = AppPreferencesDataSource(store)
    /**
     * Makes me the signed-in account; d1 is stored with owner me, while the refused request names
     * other.
     */
    private val account = SignedIn("me")
    private val network = NetworkDataSource(apiServiceHolderAt(server))
    /**
     * Geocoding always fails here, so no address lookup in these tests returns an address.
     */
    private val address = AddressRepository(FindLocationServiceImpl(context, object : GeocodeClient {
        override suspend fun getAddress(geolocation: Geolocation, mapType: MapType): Result<LocationInfo> =
            Result.failure(UnsupportedOperationException())
    }), db.addressCacheDao(), Dispatchers.IO, ServerEnvReader(context))
    /**
     * getFamilyShares is the only ObtaZoRepository method this path may call; it yields an empty
     * list, and any other call throws.
     */
    private val locations = LocationRepository(local, network, DeviceIdentityProvider(prefs, account),
        unused<ObtaZoRepository>("getFamilyShares" to flowOf(emptyList<Any>())), address)
    /**
     * In-memory D2D repository: tests set d2dDevices directly, and getD2dDevice finds a device by
     * hash id in the flow's current value.
     */
    private val d2d = object : D2dRepository {
        override val d2dDevices = MutableStateFlow<List<D2dDeviceModel>>(emptyList())
        override suspend fun setFindingOption(hashId: String, fmid: String, automationId: Int, enable: Boolean,
            encryptionKeys: app.ble.model.EncryptionKeys?): Result<Boolean> = throw UnsupportedOperationException()
        override suspend fun getD2dDevice(deviceHashId: String, deviceType: com.samsung.android.app.find.core.model.type.DeviceType) =
            d2dDevices.value.find { it.hashId == deviceHashId }
    }
    /**
     * Holds the latest presence list written through updatePresence for each device id, so tests
     * can check what the use case stored.
     */
    private val presence = mutableMapOf<String, List<PresenceType>>()
    private val presenceRepository = object : PresenceRepository {
        override fun getPresenceModel(deviceId: String) = throw UnsupportedOperationException()
        override fun updatePresence(deviceId: String, presenceList: List<PresenceType>, cause: PresenceSource, existingD2dDevice: D2dDeviceModel?) {
            presence[deviceId] = presenceList
        }
    }
    /**
     * getDevice2 answers null for every id here; the watch test builds its own use case, where it
     * answers a watch model instead.
     */
    private val devices = unused<DeviceRepository>("getDevice2" to null)
    private val details = unused<DeviceDetailRepository>()
    // the last known locations are read from the server under the signed-in account's profile name
    private val lastKnown = FetchLastKnownLocationUseCase(LocationRepository(local, network, DeviceIdentityProvider(prefs,
        SAManager(context, Dispatchers.Unconfined, Dispatchers.Unconfined)), unused(), address), devices, details, d2d, DelegatingAdapter(null), address,
        LocationDecryptHelper(store, DecryptServiceImpl(FmmConnectorImpl(context)), local, network), context)
    /**
     * The use case and DeviceLocationRepository share the same d2d, locations and presence
     * objects, so D2D changes made by a test reach both.
     */
    private val currentLocation = DeviceLocationRepository(d2d, locations, presenceRepository, DelegatingAdapter(null), prefs, address, context)
    private val useCase = RequestLocationUseCase(
        context, devices, details, locations, d2d, presenceRepository, prefs, account, address, lastKnown, currentLocation, Dispatchers.IO,
    )

    @Test
    fun requestGoesToTheServerAndThePushWithItsOperationIdAnswersIt() {
        // Sets the current device id to own; the request body sent to the server is later expected
        // to contain it.
        onMainLooper { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() as UserSettings } }
        // Stores d1 as a phone owned by me, which is what lets the request for d1 go ahead.
        onMainLooper { local.addDevice(LocalDeviceEntity("d1", "", "h1", "ME", "me", "", "", "", "", "PHONE", "", "", "", 0)) }
        // The operationId op1 in this answer is the id the later push must carry to be matched to
        // this request.
        server.answer("POST", "/devices/d1/operation/LOCATION", 200, """{"item":{"result":"SUCCESS","operationId":"op1"}}""")

        // Started asynchronously because the call suspends until a matching push arrives.
        val request = scope.async { useCase.requestLocationForDevice("d1", "me", "PEOPLE", MapType.UNDETERMINED) }
        // Polls until the server has seen the request, so the checks below do not race the IO
        // dispatcher.
        settle { server.requests().isNotEmpty() }
        // The query string is cut off, so only the method and the bare path are compared.
        assertEquals(listOf("POST /devices/d1/operation/LOCATION"), server.requests().map { it.method + " " + it.path.substringBefore('?') })
        assertTrue(server.requests()[0].body, server.requests()[0].body.contains("own"))

        // The push may come before the server's answer is read; a push that finds no waiting request is dropped, so it is sent again.
        val push = OperationPushData("op1", "d1", "me", OperationResult.NOT_ALLOWED_TO_BE_FOUND, OperationPushData.RequestType.USE_NEW_API)
        // Each round sends the push and then gives the request 20 ms to complete; rounds repeat
        // until it has.
        waitFor { onMainLooper { useCase.handlePushData(push, MapType.UNDETERMINED) }; settle(millis = 20) { request.isCompleted } }
        val result = runBlocking { request.await() }

        // A NOT_ALLOWED_TO_BE_FOUND result must become a failure whose message is the result's
        // name, and d1's presence must be set to UNKNOWN.
        assertEquals("NOT_ALLOWED_TO_BE_FOUND", result.exceptionOrNull()?.message)
        assertEquals(listOf(PresenceType.UNKNOWN), presence["d1"])
    }

    @Test
    fun deviceNotSharedWithMeIsNotAskedFor() {
        onMainLooper { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() as UserSettings } }

        val result = onMainLooper { useCase.requestLocationForDevice("d2", "other", "PEOPLE", MapType.UNDETERMINED) }

        // d2, owned by other, has no stored entity; the use case must refuse with not shared
        // before sending anything.
        assertEquals("not shared", result.exceptionOrNull()?.message)
        assertTrue(server.requests().isEmpty())
    }

    /** Two users' watches wait for their locations; the one that comes near over D2D is answered for its own user. */
    @Test
    fun aWatchReachedOverD2dIsAnsweredForItsOwnUser() {
        onMainLooper { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() as UserSettings } }
        for (id in listOf("w1", "w2")) {
            // Each watch is stored with owner uw1 or uw2, and the server hands out its own
            // operation id, opw1 or opw2.
            onMainLooper { local.addDevice(LocalDeviceEntity(id, "", "h$id", "ME", "u$id", "", "", "", "", "WATCH", "", "", "", 0)) }
            server.answer("POST", "/devices/$id/operation/LOCATION", 200, """{"item":{"result":"SUCCESS","operationId":"op$id"}}""")
        }
        // getDevice2 answers a watch model for any id, so both requests are handled as watch
        // requests.
        val watches = RequestLocationUseCase(context, unused("getDevice2" to DeviceModel(deviceId = "w", deviceType = DeviceType.WATCH)),
            details, locations, d2d, presenceRepository, prefs, account, address, lastKnown, currentLocation, Dispatchers.IO)

        scope.async { watches.requestLocationForDevice("w1", "u1", "DEVICES", MapType.UNDETERMINED) }
        // The condition never holds, so this just waits out the 500 ms; the first request is
        // already waiting when the second starts.
        settle(millis = 500) { false }
        val second = scope.async { watches.requestLocationForDevice("w2", "u2", "DEVICES", MapType.UNDETERMINED) }
        var battery = 0
        // The rising battery value makes each published list differ from the last one, because
        // MutableStateFlow skips a value equal to its current one; each round then allows 50 ms
        // for the second request to finish.
        waitFor { d2d.d2dDevices.value = listOf(D2dDeviceModel("w2", "hw2", DeviceType.WATCH, listOf(D2dComponent(true, battery = battery++))))
            settle(millis = 50) { second.isCompleted } }

        // single requires exactly one geolocations report and fails if there are none or several.
        val report = server.requests().single { it.path.startsWith("/geolocations-report") }
        // The report must name u2, the user of the watch that came near, and must not name u1.
        assertTrue(report.body, report.body.contains("u2") && !report.body.contains("u1"))
    }

    /** Another device (the asker) wants the location of this phone's watch: the watch's own detail decides its answer. */
    @Test
    fun aRequestForTheWatchIsAnsweredFromTheWatchsDetail() {
        onMainLooper { store.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() as UserSettings } }
        server.answer("POST", "/devices/w1/location-report", 200, "{}")
        // w1 is known over D2D, but with connected false and an OFFLINE finding type.
        d2d.d2dDevices.value = listOf(D2dDeviceModel("w1", "hw", DeviceType.WATCH, listOf(D2dComponent(connected = false, findingType = "OFFLINE"))))
        // The device model gives w1 the hash id hw, the same as its D2D entry.
        val loader = DeviceDetailLoader(d2d, unused<DeviceRepository>("observeDevices" to flowOf(listOf(DeviceModel(deviceId = "w1", hashId = "hw", deviceType = DeviceType.WATCH)))))
        val post = PostCurrentLocationUseCase(context, DeviceIdUseCase(prefs), DelegatingAdapter(null), loader, locations,
            FmmConnectorImpl(context), FmmCurrentDeviceServiceImpl(FmmConnectorImpl(context)))

        // The lambda runs on the test scope; the message names asker as requestDid and w1 as
        // reportDid.
        onMainLooper { PostCurrentLocationLambda(post, SmpLocationRequestMessage(opId = "op2", requestDid = "asker", reportDid = "w1"))(scope) }

        // the watch is there but not connected (no detail at all would read NOT_EXIST)
        assertTrue(server.requests()[0].body, server.requests()[0].body.contains("NOT_CONNECTED"))
    }

    /** A repository this path doesn't use beyond the given answers (method name to value). */
    private inline fun <reified T> unused(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            val answer = answers.firstOrNull { it.first == method.name } ?: throw UnsupportedOperationException(method.name)
            // The matching answer is returned as given, even null, and the call's arguments are
            // ignored; a method with no listed answer throws with its name.
            answer.second
        } as T
}
