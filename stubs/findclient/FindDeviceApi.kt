package findclient

import app.devicedetail2.DeviceManagerImpl
import app.find.location.DeviceLocationHolder
import app.finddevice.model.BatteryLevel
import connectionclient.ConnectionClient
import result.DecryptFailure
import result.DecryptResult
import settings.BatteryLevelFetcher

/*
 * Stand-in for the maker's Find SDK client's device APIs (findclient, absent from the tree), with
 * only the members the app calls. It hands out the first-commit classes that FindApplication's SDK
 * graph built and attached to the client: the connection operations (connectionclient.ConnectionClient),
 * the settings operations (settings.BatteryLevelFetcher, the SDK's SettingsOperationsImpl), the
 * device manager (app.devicedetail2.DeviceManagerImpl) and the item API
 * (app.find.location.DeviceLocationHolder). Writing a tag's E2EE and notify-when-found settings is
 * in no class of the tree: those answer a failure, as they do with no tag.
 */
class DeviceApi(val connectionOperations: ConnectionClient, val settingsOperations: DeviceSettingsOperations)

class DeviceSettingsOperations(private val settings: BatteryLevelFetcher) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getBatteryLevel(deviceId: String): DecryptResult<BatteryLevel> = settings.getBatteryLevel(deviceId) as DecryptResult<BatteryLevel>

    suspend fun updateE2eEncryption(deviceId: String, state: Boolean): DecryptResult<Unit> = noDevice(deviceId)

    suspend fun updateNotifyMeWhenFound(deviceId: String, state: Boolean): DecryptResult<Unit> = noDevice(deviceId)
}

class DataSources(private val remote: RemoteDataSource) {
    fun remote(): RemoteDataSource = remote
}

class RemoteDataSource(val deviceManager: DeviceManagerImpl)

private fun noDevice(deviceId: String): DecryptResult<Nothing> =
    DecryptFailure(UnsupportedOperationException("no tag device attached ($deviceId)"))

/** The device API of this client. */
fun FindClient.deviceApi(): DeviceApi =
    DeviceApi(nearbyService.connectionClient, DeviceSettingsOperations(settingsApi.settingsOperations))

/** The data sources of this client (the server's record of the tags). */
fun FindClient.dataSources(): DataSources = DataSources(RemoteDataSource(itemApi.deviceManager))

/** The item API of this client. */
fun FindClient.itemApi(): DeviceLocationHolder = itemApi
