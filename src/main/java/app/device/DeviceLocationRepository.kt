/*
 * Gets the phone's current position, turns it into an address, and saves per-component location
 * records for the local device and a target device, then reads back the newest record for each
 * unit. refreshLocation drives this flow: it gets a location through timeoutHelper, geocodes it,
 * marks the local device online, builds models with buildLocationModels for each affected id and
 * saves them through locationApi. buildLocationModels merges the fresh position with stored
 * records from getLatestLocationsByUnits, so disconnected components keep their last known
 * position. resolveDeviceId keeps the local id in memory after the first non-null read.
 */
package app.device

import android.content.Context
import app.adapter.DelegatingAdapter
import app.data.local.DatabaseDataSource
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesDataSource2
import app.find.repository.D2dRepositoryImpl
import app.find.repository.FlowMapper
import app.find.repository.LocationRepository
import app.find.repository.PresenceRepositoryImpl
import app.sharing3.D2dRepository
import app.sharing3.PresenceRepository
import address.AddressRepository
import address.MapType
import app.util2.HelperUtils
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.PresenceSource
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.location.LocationType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.core.model.usecase.UseCaseResult
import geo.model.Geolocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class DeviceLocationRepository(
    private val deviceStore: D2dRepository,
    private val locationApi: LocationRepository,
    private val presenceClient: PresenceRepository,
    private val timeoutHelper: DelegatingAdapter,
    private val deviceIdProvider: AppPreferencesDataSource2,
    private val geocoder: AddressRepository,
    private val context: Context
) {
    /**
     * Empty means not yet resolved; once set it is never cleared.
     */
    private var cachedDeviceId = ""

    suspend fun resolveDeviceId(): String {
        if (cachedDeviceId.isNotEmpty()) return cachedDeviceId
        // Only the first emitted id is read; a null result comes back as "" and is not cached, so
        // the next call reads the store again.
        val id = (deviceIdProvider as AppPreferencesDataSource).getCurrentDeviceId().firstOrNull()
        if (id != null) {
            cachedDeviceId = id
        }
        return id ?: ""
    }

    suspend fun buildLocationModels(
        targetDeviceId: String,
        coordinates: LatLng,
        address: String
    ): List<LocationModel> {
        // One epoch-millisecond timestamp shared by every model built in this call.
        val nowMs = System.currentTimeMillis().toString()

        // An unknown target gets a single FUSED model with empty units, and stored locations are
        // not consulted.
        val device = (deviceStore as D2dRepositoryImpl).d2dDevices.value
            .firstOrNull { it.deviceId == targetDeviceId }
            ?: return listOf(
                LocationModel(
                    targetDeviceId, nowMs, coordinates, address, "", source = LocationType.FUSED
                )
            )

        val oldLocations = getLatestLocationsByUnits(targetDeviceId)
        val result = mutableListOf<LocationModel>()

        // One model per component: connected components get the fresh location, others keep their last one
        device.components.forEachIndexed { idx, component ->
            var best: LocationModel? = null
            if (oldLocations != null) {
                // For buds, each component index maps to a unit name; other devices match only
                // records with empty units, so all their components pick the same stored record.
                best = oldLocations.firstOrNull { old ->
                    if (device.isBuds)
                        old.units == ComponentType.fromIndexForBuds(idx).name
                    else
                        old.units.isEmpty()
                }
            }
            // A connected component always gets the fresh position. Example: buds with the first
            // component connected and the second not get fresh coordinates for the first, and the
            // stored record or a bare LocationModel(targetDeviceId) for the second.
            if (component.connected) {
                val units = if (device.isBuds) ComponentType.fromIndexForBuds(idx).name else ""
                best = LocationModel(
                    targetDeviceId, nowMs, coordinates, address, units, source = LocationType.FUSED
                )
            } else if (best == null) {
                best = LocationModel(targetDeviceId)
            }
            result.add(best)
        }
        // The list holds one entry per component, in component order.
        return result.toList()
    }

    // Newest stored location for each unit of the device
    suspend fun getLatestLocationsByUnits(deviceId: String): List<LocationModel>? {
        val flow = locationApi.localDataSource.getLocations(listOf(deviceId))
        // Null when the flow emits nothing or null; otherwise records are grouped by units and the
        // highest timestamp wins, so unit "A" at 100 and 200 plus "B" at 150 yields A@200 and
        // B@150.
        val locations = (FlowMapper(flow, locationApi, 1) as Flow<List<LocationModel>?>).firstOrNull() ?: return null
        return locations
            .groupBy { it.units }
            .map { (_, list) -> list.maxBy { it.timestamp } }
    }

    suspend fun refreshLocation(
        targetDeviceId: String,
        mapType: MapType
    ): Result<List<LocationModel>> {
        // A failed fetch is returned as is, before any geocoding or saving.
        val locResult = timeoutHelper.fetchCurrentLocation(context)
        val error = locResult.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        val location = locResult.getOrThrow() as Geolocation
        val coords = LatLng(location.latitude.toString(), location.longitude.toString())

        val latitude = coords.lat
        val longitude = coords.lng

        // A missing geocode result gives an empty address, which skips every write below.
        val address = geocoder.getAddress(latitude, longitude, mapType = mapType)?.address ?: ""

        if (address.isNotEmpty()) {
            val localId = resolveDeviceId()
            if (localId.isNotEmpty()) {
                (presenceClient as PresenceRepositoryImpl).updatePresence(
                    localId,
                    listOf(PresenceType.ONLINE),
                    PresenceSource.FUSED,
                    null
                )
                val models = buildLocationModels(localId, coords, address)
                locationApi.saveLocations(localId, models)
            }
            // When localId is "", the target is still saved here; when it equals the target, it
            // was already saved above.
            if (localId != targetDeviceId) {
                val models = buildLocationModels(targetDeviceId, coords, address)
                locationApi.saveLocations(targetDeviceId, models)
            }
        }

        // Reads back from storage instead of returning the built models, so the result shows what
        // is stored.
        val locations = getLatestLocationsByUnits(targetDeviceId)
        // A null read and an empty list fail with different error types.
        return if (locations != null) {
            if (locations.isEmpty()) {
                Result.failure(UseCaseResult.OperationFailure("no result"))
            } else {
                Result.success(locations)
            }
        } else {
            Result.failure(Exception("No result"))
        }
    }
}
