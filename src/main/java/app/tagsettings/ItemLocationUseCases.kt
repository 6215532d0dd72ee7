package app.tagsettings

import app.finddevice.model.BatteryLevel
import app.finddevice.model.ConnectionState
import app.geolocation.AddLocation
import app.item.ItemRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import result.DecryptResult

/**
 * The refresh-item-location use case (ManagerHolder): asks the Find server, through the SDK's
 * geolocation resource of the item repository's Find client, for the tags' locations again; emits
 * once it has them.
 */
operator fun ManagerHolder.invoke(deviceIds: List<String>): Flow<Unit> = flow {
    emitAll((provider as ItemRepositoryImpl).getFindClient().itemApi.deviceManager.geolocationResource.refresh(deviceIds))
}

/**
 * The update-item-geolocation use case (SessionHolder): adds the location this phone measured for
 * a tag near it to the tag's locations (the SDK's AddLocation), with the tag's connection state
 * and battery level and the signed-in account.
 */
@Suppress("UNCHECKED_CAST")
suspend operator fun SessionHolder.invoke(
    deviceId: String,
    latitude: String,
    longitude: String,
    accuracy: Float,
    locationProvider: String,
    connectionState: ConnectionState,
    batteryLevel: BatteryLevel?
): DecryptResult<Unit> {
    val repository = provider as ItemRepositoryImpl
    val account = repository.tokenProvider.buildAccountInfo()
    val locations = repository.getFindClient().itemApi.locationManager
    return AddLocation(
        deviceId, latitude, longitude, accuracy, locationProvider, connectionState, batteryLevel,
        account.userId, repository.tokenProvider.getProfileName(), locations
    )() as DecryptResult<Unit>
}
