package app.tagsettings

import app.finddevice.model.BatteryLevel
import app.finddevice.model.ConnectionState
import app.item.ItemRepositoryImpl
import findclient.itemLocationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import result.DecryptResult

/**
 * The refresh-item-location use case (ManagerHolder): asks the server, through the item
 * repository's Find client, to locate the given tags; emits once when it has.
 */
operator fun ManagerHolder.invoke(deviceIds: List<String>): Flow<Unit> = flow {
    emitAll((provider as ItemRepositoryImpl).getFindClient().itemLocationApi().refreshLocations(deviceIds))
}

/**
 * The update-item-geolocation use case (SessionHolder): uploads the location this phone measured
 * for a connected tag, with the tag's connection state and battery level.
 */
suspend operator fun SessionHolder.invoke(
    deviceId: String,
    latitude: String,
    longitude: String,
    accuracy: Float,
    locationProvider: String,
    connectionState: ConnectionState,
    batteryLevel: BatteryLevel?
): DecryptResult<Unit> = (provider as ItemRepositoryImpl).getFindClient().itemLocationApi()
    .updateGeoLocation(deviceId, latitude, longitude, accuracy, locationProvider, connectionState, batteryLevel)
