/*
 * Applies a pushed LBA message by decoding its JSON, replacing the stored LBA devices, then
 * converting the message's safe places and storing what syncSafePlaces returns for them. Devices
 * are replaced before safe places are reconciled. When supportsWifiBssids returns true or no
 * payload is given, it calls loadAndMerge instead and decodes nothing.
 */
package app.safeplace

import app.geofence3.GeofencingServiceImpl
import helpers.SafePlaceGeofenceHelper
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import com.samsung.android.app.find.core.model.push.SmpMessage
import app.sharing3.LeftBehindAlertRepository
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class SyncLbaDevicesUseCase(
    private val repository: LeftBehindAlertRepository,
    private val safePlaceSyncer: SafePlaceGeofenceHelper,
    private val locationHandler: LeftBehindInteractor,
    private val availabilityChecker: GeofencingServiceImpl
) {

    suspend fun syncLbaDevices(encResponse: String?) {
        // ignoreUnknownKeys lets the payload carry fields that SmpLbaMessage does not declare
        // without failing decoding.
        val json = Json { ignoreUnknownKeys = true }
        // without a payload to decode (or when the checker applies), reload safe places instead
        if (availabilityChecker.supportsWifiBssids() || encResponse.isNullOrEmpty()) {
            return locationHandler.loadAndMerge(needInitSafePlaces = true)
        }
        // Malformed JSON throws from decodeFromString, and the exception propagates to the caller.
        val res: SmpMessage.SmpLbaMessage = json.decodeFromString(encResponse)
        val lbaDevices = res.lbaDevices.map {
            LbaDeviceModel(
                hashId = it.hashId,
                parentId = it.parentId,
                isLbaEnabled = it.isEnabled == 1,
                safePlaces = it.safePlaces
            )
        }
        repository.replaceLbaDevices(lbaDevices)
        // No address is set here, unlike a locally modified place.
        val safePlaces = res.safePlaces.map {
            SafePlaceModel(
                id = it.id,
                name = it.title,
                location = LatLng(lat = it.location.lat, lng = it.location.lng),
                radius = it.radius,
                updatedTime = it.lastUpdatedTime,
                ssid = it.wifiInfo?.ssid,
                bssids = it.wifiInfo?.bssids
            )
        }
        // The helper's result, not the raw message list, is what replaces the stored places.
        val existingSafePlaces = safePlaceSyncer.syncSafePlaces(
            lbaDevices = lbaDevices,
            smpSafePlaces = safePlaces
        )
        repository.replaceSafePlaces(existingSafePlaces)
    }
}
