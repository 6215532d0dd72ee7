/*
 * Drives RingRepositoryImpl down two paths. In the first, a device with no D2D link has its ring
 * request posted to the test server, and its ring status is then fetched back from that server. In
 * the second, buds listed in the D2D repository get a mute command that travels through the
 * wearable service's plugin binder. Both tests share one repository, built from a settings store,
 * a wearable service, preferences and a D2D repository that all use the same context. Each test
 * calls initRingState before ringRequest, and both calls run through onMainLooper.
 */
package app.find.repository

import app.find.network.StoreSetUp
import app.find.network.userSettingsStore
import app.find.network.onMainLooper
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import app.cache.AppPreferences
import app.data.prefs.AppPreferencesSerializer
import app.data.prefs.AppStateBuilder
import app.data.prefs.UserSettings
import app.device.plugin.FmmConnectorImpl
import app.device.plugin.FmmWearableService
import app.find.network.NetworkDataSource
import app.find.network.apiServiceHolderAt
import app.sharing3.DeviceDetailRepository
import app.sharing3.PresenceRepository
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.D2dComponent
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.DetailDataBattery
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.device.RingState
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.push.OperationResult
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.PresenceType
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Ringing a device that has no D2D link: the ring goes to the server stand-in, then its status is read back. */
@RunWith(RobolectricTestRunner::class)
class RingRepositoryImplTest : StoreSetUp() {
    /**
     * The settings store is opened under the name "ring_test". AppPreferences reads it, and the
     * first test writes the current device id into it.
     */
    @Suppress("UNCHECKED_CAST")
    private val settings = userSettingsStore(context, scope, "ring_test")

    /**
     * One wearable service is passed to both the D2D repository and the ring repository. So the
     * plugin binder the second test installs on its connector is the one the ring request reaches.
     */
    private val wearables = FmmWearableService(FmmConnectorImpl(context), context)
    private val preferences = AppPreferences(context, settings)
    /**
     * The D2D repository sits on the base class's local source. Its d2dDevices flow is what the
     * second test fills before ringing.
     */
    private val d2d = D2dRepositoryImpl(local, wearables, preferences, Online)

    /**
     * Network calls go to the test server through NetworkDataSource. Presence comes from Online,
     * both here and inside PresenceSyncHelper, and device details come from NoDetails.
     */
    private val repository = RingRepositoryImpl(
        NetworkDataSource(apiServiceHolderAt(server)),
        wearables,
        preferences,
        d2d,
        sync.PresenceSyncHelper(Online, d2d),
        NoDetails,
    )

    @Test
    fun ringGoesToTheServerAndItsStatusIsReadBack() {
        // The current device id "own" is written before ringing, because the POST body check below
        // looks for "own". toBuilder is cast to AppStateBuilder to reach setCurrentDeviceId.
        onMainLooper { settings.updateData { (it.toBuilder() as AppStateBuilder).setCurrentDeviceId("own").build() } }
        val device = DeviceModel(userId = "me", deviceId = "d1", hashId = "h1", deviceType = DeviceType.TAB)
        // Two answers are queued: the RING operation POST returns an operation id, and the device
        // GET returns one ring entry whose status the repository turns into a RingState.
        server.answer("POST", "/devices/d1/operation/RING", 200, """{"item":{"operationId":"op1"}}""")
        server.answer("GET", "/devices/d1", 200,
            """{"requestId":"r","timeCurrent":1,"item":{"ring":[{"units":"","status":4,"timeUpdated":1}]}}""")

        // initRingState has to run before ringRequest. Right after it, the flow's first value is a
        // list holding READY alone.
        onMainLooper { repository.initRingState(device) }
        assertEquals(listOf(RingState.READY), onMainLooper { repository.getRingStateFlow().first() })

        // The request list is complete as soon as ringRequest returns on the main looper, so both
        // the POST and the follow-up GET happen inside this call.
        onMainLooper { repository.ringRequest("start", null, device) }

        // Query strings are cut off, so this compares method and path only. Exactly two requests
        // must exist, with the POST before the GET.
        val paths = server.requests().map { it.method + " " + it.path.substringBefore('?') }
        assertEquals(listOf("POST /devices/d1/operation/RING", "GET /devices/d1"), paths)
        // The first recorded request is the POST. Its body must hold the command "start" and the
        // current device id "own", and the body is passed as the failure message.
        val post = server.requests().first()
        assertTrue(post.body, post.body.contains("start"))
        assertTrue(post.body, post.body.contains("own"))
        // the server's status 4: the device rings
        assertEquals(listOf(RingState.RINGING), onMainLooper { repository.getRingStateFlow().first() })
    }

    /** Buds linked over D2D: muting the left bud goes to the buds through the FMM plugin (transaction 19). */
    @Test
    fun muteOfOneBudGoesToTheBudsOverD2d() {
        // Each transaction appends the bundle's command and message joined by a space, so "mute L"
        // means command mute with message L.
        val commands = mutableListOf<String?>()
        // This binder acts as the remote plugin. It reads the call in the order the proxy writes
        // it (token, two strings, an int, the bundle, a callback binder) and answers through the
        // callback before returning.
        val plugin = object : android.os.Binder() {
            override fun onTransact(code: Int, data: android.os.Parcel, reply: android.os.Parcel?, flags: Int): Boolean {
                // The transaction fails unless the parcel starts with the plugin interface's
                // token.
                data.enforceInterface("com.samsung.android.fme.plugin.IFmeSupport")
                data.readString(); data.readString()
                // The int read just before createFromParcel is the marker written ahead of a
                // parcelled Bundle. Without reading it, the bundle would be read one int off.
                val extras = android.os.Bundle.CREATOR.createFromParcel(data.also { it.readInt() })
                commands += extras.getString("command") + " " + extras.getString("message")
                val callback = data.readStrongBinder()
                // The reply is written as no exception, then the int 1.
                reply?.writeNoException(); reply?.writeInt(1)
                // The result parcel for the callback holds the result binder's token, a string,
                // the int 1 and a bundle with a "result" JSON. setDataPosition(0) rewinds it so
                // the callback reads from the start.
                val result = android.os.Parcel.obtain()
                result.writeInterfaceToken(app.device.plugin.WearableCommandResultBinder.DESCRIPTOR)
                result.writeString("r"); result.writeInt(1)
                android.os.Bundle().apply { putString("result", """{"action":"MSG_RECEIVED","result_code":"0","execInfoId":"e"}""") }.writeToParcel(result, 0)
                result.setDataPosition(0)
                // The callback is called from inside onTransact, before the plugin call returns to
                // the connector.
                callback.transact(1, result, android.os.Parcel.obtain(), 0)
                return true
            }
        }
        (wearables.connector as FmmConnectorImpl).fmeService = com.samsung.android.fme.plugin.FmeSupportProxy().also { it.remote = plugin }
        (wearables.connector as FmmConnectorImpl).boundState.value = true
        // One connected component in STOP status is listed twice, giving the device two buds. The
        // mute request below names "L".
        val bud = D2dComponent(connected = true, status = "STOP", findingType = "OFFLINE")
        // The device is listed under the same id and hash id as the DeviceModel below, so the
        // repository finds a D2D entry for it.
        d2d.d2dDevices.value = listOf(D2dDeviceModel("d1", "h1", DeviceType.BUDS, listOf(bud, bud)))
        val device = DeviceModel(userId = "me", deviceId = "d1", hashId = "h1", deviceType = DeviceType.BUDS)

        onMainLooper { repository.initRingState(device) }
        onMainLooper { repository.ringRequest("mute", "L", device) }

        // Exactly one command reached the plugin: mute with message L.
        assertEquals(listOf("mute L"), commands)
    }

    /**
     * Reports every device id as an ONLINE TAB and ignores presence updates.
     */
    private object Online : PresenceRepository {
        override fun getPresenceModel(deviceId: String) = PresenceModel(deviceId, DeviceType.TAB, listOf(PresenceType.ONLINE))
        override fun updatePresence(deviceId: String, presenceList: List<PresenceType>, cause: PresenceSource, existingD2dDevice: D2dDeviceModel?) = Unit
    }

    /**
     * Holds no device details. Lookups return null, an empty flow, a success with no effect or a
     * failure, and observeDetail throws if called.
     */
    private object NoDetails : DeviceDetailRepository {
        private val details = MutableStateFlow<List<DeviceDetailModel>>(emptyList())
        override suspend fun fetchDeviceDetail(deviceId: String, spaceId: String, category: String, opId: String, result: OperationResult?): DeviceDetailModel? = null
        override suspend fun fetchDeviceModel(deviceId: String, spaceId: String): Result<DeviceModel> = Result.failure(UnsupportedOperationException())
        override suspend fun getBatteryInfo2(deviceId: String): List<DetailDataBattery>? = null
        override suspend fun getDeviceSupportFeaturesFlow(deviceId: String): StateFlow<Int?> = MutableStateFlow(null)
        override suspend fun migrateDevicesIfNeeded() = Unit
        override suspend fun removeDevice(deviceId: String): Result<Unit> = Result.success(Unit)
        override suspend fun requestDeviceDetail(deviceId: String, spaceId: String, onCompleted: ((DeviceDetailModel?, String) -> Unit)?) = Unit
        override suspend fun setNotifyMeWhenItsFound(deviceId: String, spaceId: String, to: Boolean, componentType: ComponentType) = false
        override fun getDeviceDetailFlow() = details
        override fun getAllDetails(): StateFlow<List<DeviceDetailModel>> = details
        override fun observeDetail(deviceId: String): Flow<Set<DeviceDetailModel>> = throw UnsupportedOperationException()
    }
}
