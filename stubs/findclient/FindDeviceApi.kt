package findclient

import app.finddevice.model.BatteryLevel
import app.finddevice.model.ConnectionState
import app.finddevice.model.FindDevice
import result.DecryptFailure
import result.DecryptResult
import app.nearby.NearbyStateObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/*
 * Stand-in for the maker's Find SDK device API and remote data sources (findclient, not served):
 * FindClient.deviceApi() (connection and settings operations on a tag) and
 * FindClient.dataSources().remote().deviceManager (a tag's detail from the server) and
 * FindClient.itemApi().deviceManager (the SDK's list of the user's tags and its local record), with
 * only the members the app calls (ItemRepositoryImpl, GetItemDetailUseCase). A tag is a device and the
 * server is the maker's: with none attached every call answers a failure, and a tag reads as out of
 * range; a run or test may give the server stand-in a tag's detail (RemoteDeviceManager.attached).
 */
class DeviceApi {
    val connectionOperations = ConnectionOperations()
    val settingsOperations = DeviceSettingsOperations()
}

class ConnectionOperations {
    fun getConnectionState(deviceId: String): DecryptResult<ConnectionState> = noDevice(deviceId)

    suspend fun connect(deviceId: String): DecryptResult<Unit> = noDevice(deviceId)

    suspend fun disconnect(deviceId: String): DecryptResult<Unit> = noDevice(deviceId)

    /** Observers told of a tag's connection state change; with no tag attached none is told. */
    val nearbyStateObservers = CopyOnWriteArrayList<NearbyStateObserver>()

    fun addNearbyStateObserver(observer: NearbyStateObserver) {
        nearbyStateObservers.addIfAbsent(observer)
    }
}

class DeviceSettingsOperations {
    suspend fun getBatteryLevel(deviceId: String): DecryptResult<BatteryLevel> = noDevice(deviceId)

    suspend fun updateE2eEncryption(deviceId: String, state: Boolean): DecryptResult<Unit> = noDevice(deviceId)

    suspend fun updateNotifyMeWhenFound(deviceId: String, state: Boolean): DecryptResult<Unit> = noDevice(deviceId)
}

class DataSources {
    private val remote = RemoteDataSource()

    fun remote(): RemoteDataSource = remote
}

class RemoteDataSource {
    val deviceManager = RemoteDeviceManager()
}

class RemoteDeviceManager {
    /** The tags whose detail a run or test has given the server stand-in, by id (none by default). */
    val attached = java.util.concurrent.ConcurrentHashMap<String, FindDevice>()

    suspend fun getDeviceDetail(deviceId: String, includeExtra: Boolean): DecryptResult<FindDevice> =
        attached[deviceId]?.let { result.DecryptSuccess(it) }
            ?: DecryptFailure(UnsupportedOperationException("no Find server attached (tag $deviceId)"))
}

class ItemApi {
    val deviceManager = DeviceManagerImpl()
}

/** The SDK's item device manager (not app.devicedetail2.DeviceManagerImpl, the SDK's detail one). */
class DeviceManagerImpl {
    /** The user's tags as the SDK lists them; with no server attached the list stays empty. */
    val devicesFlow: StateFlow<List<FindDevice>> = MutableStateFlow(emptyList())
    val resourceProvider = DeviceResourceProvider()

    /** Refreshes the tag list from the server; with none attached it answers a failure. */
    suspend fun syncDevices(): DecryptResult<Unit> =
        DecryptFailure(UnsupportedOperationException("no Find server attached"))
}

/** The SDK's local record of each tag; with no SDK store attached nothing is kept. */
class DeviceResourceProvider {
    suspend fun updateE2eEncryption(deviceId: String, state: Boolean) = Unit

    suspend fun updateState(deviceId: String, state: Int) = Unit
}

private fun noDevice(deviceId: String): DecryptResult<Nothing> =
    DecryptFailure(UnsupportedOperationException("no tag device attached ($deviceId)"))

private val deviceApis = WeakHashMap<FindClient, DeviceApi>()
private val itemApis = WeakHashMap<FindClient, ItemApi>()
private val dataSources = WeakHashMap<FindClient, DataSources>()

/** The device API of this client (one per client). */
fun FindClient.deviceApi(): DeviceApi = synchronized(deviceApis) { deviceApis.getOrPut(this) { DeviceApi() } }

/** The data sources of this client (one per client). */
fun FindClient.dataSources(): DataSources = synchronized(dataSources) { dataSources.getOrPut(this) { DataSources() } }

/** The item API of this client (one per client). */
fun FindClient.itemApi(): ItemApi = synchronized(itemApis) { itemApis.getOrPut(this) { ItemApi() } }
