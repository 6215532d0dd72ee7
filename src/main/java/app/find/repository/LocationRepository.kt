/*
 * Converts between stored LocationEntity rows and LocationModel values, fetches and reports
 * locations over the network, looks up addresses, and decides whether a device's location may be
 * shown. Incoming locations, whether from saveLocations or saveSatelliteLocation, are turned into
 * entities and passed through updateOnDatabase. That method merges them with the rows already
 * stored for the device before writing. The addressCache map is read only by toLocationModel,
 * keyed by the parsed coordinates of a row. Network results come back as Result values: failures
 * are logged, and the caller receives the failed Result.
 */
package app.find.repository

import account.SAManager
import address.AddressRepository
import address.MapType
import app.data.local.MigrationMarker
import app.entity.LocationEntity
import app.find.network.NetworkDataSource
import app.flow3.DeviceIdentityProvider
import app.log.Logger2 as Logger
import app.sharing3.ObtaZoRepository
import app.util2.HelperUtils
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.location.LocationType
import com.samsung.android.app.find.core.model.location.PostLocation
import com.samsung.android.app.find.core.model.type.OperationType
import com.samsung.android.app.find.core.network.model.GeolocationReportBody
import geo.model.Geolocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException

class LocationRepository(
    val localDataSource: MigrationMarker,
    private val networkDataSource: NetworkDataSource,
    private val dataHelper: DeviceIdentityProvider,
    private val obtaZoRepository: ObtaZoRepository,
    private val getAddress: AddressRepository
) {

    private val addressCache = ConcurrentHashMap<Geolocation, String>()

    companion object {
        // A latitude that does not parse as a number marks the row as encrypted. An empty source
        // falls back to NORMAL; any other source must match a LocationType name, or valueOf
        // throws.
        internal fun LocationEntity.toLocationModel(repo: LocationRepository): LocationModel =
            LocationModel(
                deviceId = this.deviceId,
                timestamp = this.timestamp,
                latLng = LatLng(this.latitude, this.longitude),
                address = this.address,
                units = this.units,
                isEncrypted = this.latitude.toDoubleOrNull() == null,
                source = LocationType.valueOf(this.source.ifEmpty { "NORMAL" }),
                addressByFindServer = try {
                    repo.addressCache[Geolocation(this.latitude.toDouble(), this.longitude.toDouble())] ?: ""
                } catch (e: NumberFormatException) {
                    // encrypted coordinates are not numeric
                    ""
                }
            )

        // Every entity gets id 0, and the source enum is stored by name, which is the form
        // toLocationModel parses back.
        private fun List<LocationModel>.toLocationEntities(): ArrayList<LocationEntity> =
            ArrayList(map { model ->
                LocationEntity(
                    0,
                    model.deviceId,
                    model.latLng.lat,
                    model.latLng.lng,
                    model.address,
                    model.timestamp,
                    model.units,
                    model.isEncrypted,
                    model.source.name,
                )
            })
    }

    /**
     * A null emission from the store stays null rather than becoming an empty list.
     */
    fun observeAllLocations(): Flow<List<LocationModel>?> =
        localDataSource.getAllLocations().map { it?.map { obj -> obj.toLocationModel(this) } }

    suspend fun saveLocations(deviceHashId: String, locations: List<LocationModel>) =
        updateOnDatabase(locations.toLocationEntities(), deviceHashId)


    suspend fun reportGeolocation(
        shareType: String,
        shareMemberId: String,
        deviceHashId: String,
        operationType: OperationType
    ) = networkDataSource.noticeLocationUse(
        operationType.type,
        deviceHashId,
        GeolocationReportBody.makeGeolocationReportBodyData(
            listOf(Pair(shareType, shareMemberId)),
            (dataHelper.saManager as SAManager).getProfileName()
        )
    )

    /**
     * Every geolocation of every returned item becomes one LocationModel, and the lists are
     * flattened into one. Missing items give an empty list. Address lookups run one after another,
     * once per point. Because of mapCatching, an exception while mapping becomes a failed Result.
     */
    suspend fun fetchFindServerLocations(
        deviceHashId: String,
        accessToken: String,
        shareMemberId: String,
        mapType: MapType
    ): Result<List<LocationModel>> = networkDataSource.reportGeolocation(
        (dataHelper.saManager as SAManager).getProfileName(),
        shareMemberId,
        listOf(Pair(deviceHashId, accessToken))
    ).mapCatching { location ->
        location.items?.map { geolocationItem ->
            geolocationItem.geolocations.map {
                // When seData is present, its location type takes priority over the plain source
                // string.
                LocationModel(
                    deviceId = geolocationItem.deviceId,
                    timestamp = it.timeCreated.toString(),
                    latLng = LatLng(it.latitude, it.longitude),
                    address = getAddressName(LatLng(it.latitude, it.longitude), mapType),
                    units = it.units,
                    isEncrypted = it.latitude.toDoubleOrNull() == null,
                    source = it.seData?.getLocationType() ?: LocationType.valueOf(
                        it.source.ifEmpty { "NORMAL" }),
                )
            }
        }?.flatten() ?: arrayListOf()
    }.onFailure { e ->
        Logger.e(
            "LocationRepository",
            "fetchFindServerLocations",
            "Fail - $e",
        )
    }

    /**
     * The checks run in order and stop at the first match: owned by me, shared to me with location
     * on, present among rep devices, then a family share.
     */
    suspend fun isLocationSharable(deviceId: String): Boolean {
        val device = localDataSource.getDevice(deviceId)
        if (device?.ownerType == "ME") return true
        val userId = dataHelper.getAccountId()
        // only shares to me with location sharing on (locationShare == 1) count
        val sharedToMe = localDataSource.getDeviceShareDataToMe(userId).firstOrNull()
        if (sharedToMe?.filter { it.locationShare == 1 }?.any { it.deviceId == deviceId } == true) return true
        // Any entry in the rep device list counts, with no location-share flag checked.
        if (localDataSource.getAllRepDevices().firstOrNull()?.any { it.deviceId == deviceId } == true) return true
        // family share: I am the guardian of the device owner and both sides have it switched on
        return obtaZoRepository.getFamilyShares().firstOrNull()?.any { share ->
            device?.userId == share.childId && share.guardianId == userId && share.guardianSetting && share.childSetting
        } == true
    }

    fun deviceExists(deviceId: String): Boolean = localDataSource.getDevice(deviceId) != null

    /**
     * Returns an empty string when the lookup finds nothing or fails, so callers never see an
     * exception from it other than cancellation.
     */
    suspend fun getAddressName(latLng: LatLng, mapType: MapType): String {
        return try {
            return getAddress.getAddress(latLng.lat, latLng.lng, mapType = mapType)?.address ?: ""
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; the Throwable branch below
            // would otherwise swallow it.
            throw e
        } catch (e: Throwable) {
            Logger.e(
                "LocationRepository",
                "getAddressName",
                e.message.toString()
            )
            return ""
        }
    }

    /**
     * The outcome is only logged, and nothing reaches the caller either way.
     */
    suspend fun postCurrentLocation(body: PostLocation) {
        networkDataSource.postLocationReport(location = body)
            .onSuccess {
                Logger.i("LocationRepository", "postCurrentLocation", "success")
            }
            .onFailure {
                Logger.i("LocationRepository", "postCurrentLocation", it.toString())
            }
    }

    /**
     * Only the location operation is requested, so the ring, lock and timeout arguments are null.
     * A missing operationId yields a successful empty string.
     */
    suspend fun requestOperationId(
        deviceId: String,
        userId: String,
        requestFrom: String,
        requestType: String
    ): Result<String> = networkDataSource.requestOperation(
        deviceId = deviceId,
        accountId = userId,
        appId = requestFrom,
        savedId = dataHelper.getDeviceHashId(),
        operationType = OperationType.LOCATION.type,
        token = requestType,
        ring = null, ringState = null, lock = null, timeOutCallback = null
    ).map { it.item.operationId ?: "" }

    suspend fun saveSatelliteLocation(
        deviceHashId: String,
        latLng: LatLng,
    ) {
        // Uses the current time, empty units, unencrypted coordinates and source SATELLITE. It
        // therefore merges only with a stored row whose units are also empty.
        val entity = LocationEntity(
            0,
            deviceHashId,
            latLng.lat,
            latLng.lng,
            getAddressName(latLng = latLng, mapType = MapType.SATELLITE),
            System.currentTimeMillis().toString(),
            "",
            false,
            "SATELLITE"
        )
        updateOnDatabase(arrayListOf(entity), deviceHashId)
    }

    /**
     * Each new entity is matched to a stored row with the same deviceId and units. Timestamps
     * compare as strings. For example, stored "1700000005000" and new "1700000001000" keep the
     * stored row, unless the stored row is encrypted while the new one is not, or the stored
     * timestamp is later than now.
     */
    private suspend fun updateOnDatabase(
        locationEntities: ArrayList<LocationEntity>,
        deviceHashId: String
    ) {
        // A single snapshot of the stored rows is taken. If it is null, every new entity is
        // chosen.
        val dbLocations = localDataSource.getLocations(listOf(deviceHashId)).firstOrNull()
        val timestampNow = System.currentTimeMillis().toString()
        val updatedEntities = ArrayList(
            locationEntities.map { newEntity ->
                val dbEntity =
                    dbLocations?.find { dbEntity -> dbEntity.deviceId == newEntity.deviceId && dbEntity.units == newEntity.units }

                // keep the stored location only if it is newer, not less decrypted and not in the future
                when {
                    dbEntity == null -> newEntity
                    // Equal timestamps favour the new entity.
                    dbEntity.timestamp <= newEntity.timestamp -> newEntity
                    dbEntity.isEncrypted && !newEntity.isEncrypted -> newEntity
                    // A stored row timestamped after the current time never wins over an incoming
                    // one.
                    dbEntity.timestamp > timestampNow -> newEntity
                    else -> dbEntity
                }
            }
        )
        Logger.i(
            "LocationRepository",
            "updateOnDatabase",
            updatedEntities.toString()
        )

        // Empty input means no write at all.
        if (updatedEntities.isEmpty()) return

        // Kept stored rows are written back too, with their own ids.
        localDataSource.updateLocation(listOf(deviceHashId), updatedEntities)
    }
}
