/*
 * Builds the last known locations of one device. The device must exist locally. Server locations
 * are fetched and, for buds, expanded to one entry per expected component. If a live component
 * summary exists, each component is paired by index with a server entry or a placeholder, and some
 * components take the phone's current location instead. Every entry is then passed through
 * decryptLocation and saved before being returned.
 */
package app.location2

import app.adapter.DelegatingAdapter
import address.AddressRepository
import address.LocationDecryptHelper
import address.MapType
import android.content.Context
import app.find.repository.LocationRepository
import geo.model.Geolocation
import app.log.Logger2
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.location.LocationType
import com.samsung.android.app.find.core.model.type.DeviceType

class FetchLastKnownLocationUseCase(
    private val locationRepository: LocationRepository,
    private val deviceRepository: DeviceRepository,
    private val detailRepository: DeviceDetailRepository,
    private val d2dRepository: D2dRepository,
    private val locationSource: DelegatingAdapter,
    private val getAddress: AddressRepository,
    private val locationDecryptHelper: LocationDecryptHelper,
    private val context: Context
) {

    /**
     * Returns the input unchanged when it is not encrypted or when either coordinate fails to
     * decrypt. Only when both succeed does it return a copy with plain coordinates, a fresh
     * address (empty if the lookup gives null) and isEncrypted cleared.
     */
    suspend fun decryptLocation(location: LocationModel, mapType: MapType): LocationModel {

        if (!location.isEncrypted) return location

        Logger2.logInfo("FetchLastKnownLocationUseCase", "decryptLocation", "try auto decrypt - ${DeviceIdMasker.mask(location.deviceId, false)}")

        val decryptedLat = locationDecryptHelper.fetchAndDecryptPin(location.deviceId, location.latLng.lat)
        val decryptedLng = locationDecryptHelper.fetchAndDecryptPin(location.deviceId, location.latLng.lng)

        // Both coordinates must decrypt, since one decrypted value paired with one still encrypted
        // value would give a wrong position. A single failure therefore keeps the original.
        if (decryptedLat == null || decryptedLng == null) {
            Logger2.logWarning("FetchLastKnownLocationUseCase", "decryptLocation", "decrypt fail - ${DeviceIdMasker.mask(location.deviceId, false)}")
            return location
        }

        Logger2.logInfo("FetchLastKnownLocationUseCase", "decryptLocation", "decrypt success - ${DeviceIdMasker.mask(location.deviceId, false)}")

        val decryptLatLng = LatLng(decryptedLat, decryptedLng)
        val decryptAddress = getAddress.getAddress(decryptedLat, decryptedLng, mapType = mapType)?.address ?: ""

        return location.copy(latLng = decryptLatLng, address = decryptAddress, isEncrypted = false)
    }

    /**
     * Returns one entry per expected component, in the order decompose gives. findCradle chooses
     * LRC over LR. Each server location is matched when its units equals the type name, and the
     * first match wins. A component with no match gets a placeholder that carries only deviceId
     * and units.
     */
    suspend fun buildComponentLocations(
        deviceId: String,
        userId: String,
        servalLocations: List<LocationModel>
    ): List<LocationModel> {
        // The cached detail list is searched first, and only a miss triggers a fetch. A null from
        // either source is treated as no cradle.
        val cachedDevices = detailRepository.getDeviceDetailFlow().value
        val deviceDetail = cachedDevices.firstOrNull {
            it.deviceId == deviceId
        } ?: run {
            // 快取中找不到才打 API
            detailRepository.fetchDeviceDetail(deviceId, userId, "DEVICES", "", null)
        }
        val hasCradle = deviceDetail?.findCradle ?: false
        val expectedComponents = (if (hasCradle) ComponentType.LRC else ComponentType.LR).decompose()
        return expectedComponents.map { type ->
            servalLocations.firstOrNull { it.units == type.name }
                ?: LocationModel(
                    deviceId = deviceId,
                    units = type.name
                )
        }
    }

    suspend fun fillWithFusedLocation(
        location: LocationModel,
        locationTime: String,
        mapType: MapType
    ): LocationModel {
        // If the current location cannot be obtained, the input is returned as it is.
        val fusedGeo = locationSource.fetchCurrentLocation(context).map { it as Geolocation }.getOrElse {
            return location
        }

        val fusedLatLng = LatLng(fusedGeo.latitude.toString(), fusedGeo.longitude.toString())
        val address = getAddress.getAddress(fusedLatLng.lat, fusedLatLng.lng, mapType = mapType)?.address ?: ""

        // The fused copy is marked unencrypted, so the later decrypt step passes it straight
        // through.
        return location.copy(
            timestamp = locationTime,
            latLng = fusedLatLng,
            address = address,
            isEncrypted = false,
            source = LocationType.FUSED
        )
    }

    private suspend fun fetchFindMyServerLocations(
        deviceId: String,
        userId: String,
        serverType: String,
        mapType: MapType,
        isBudsDevice: Boolean
    ) : List<LocationModel> {
        // A failed server fetch yields an empty list, so the caller falls back to placeholders
        // instead of failing.
        val fetchLastLocations =
            locationRepository.fetchFindServerLocations(deviceId, userId, serverType, mapType)
                .getOrElse { return emptyList() }

        // Buds location merge bud & bud case
        val merged =
            if (isBudsDevice)
                buildComponentLocations(deviceId, userId, fetchLastLocations)
            else
                fetchLastLocations

        return merged
    }

    suspend operator fun invoke(deviceId: String,
                                userId: String,
                                serverType: String,
                                mapType: MapType): List<LocationModel> {
        // 先確認有沒有這台裝置的資料
        val baseExists = locationRepository.deviceExists(deviceId)
        // For an unknown device, nothing is fetched, decrypted or saved.
        if(!baseExists) return emptyList()

        val summary = d2dRepository.d2dDevices.value.find {
            it.deviceId == deviceId
        }

        val deviceModel = deviceRepository.getDevice2(deviceId)
        val isBudsDevice = deviceModel?.deviceType == DeviceType.BUDS

        // 嘗試取得 FindMyServer 資料
        val findServerLocations = fetchFindMyServerLocations(deviceId, userId, serverType, mapType, isBudsDevice)

        // One timestamp is shared by every fused entry produced in this call.
        val time = System.currentTimeMillis()

        // Pairing is positional: component 0 takes server entry 0, and so on. With three
        // components and two entries, the third gets a placeholder. Its units come from
        // fromIndexForBuds for buds and are empty otherwise. Without a summary, the server list is
        // used as it is.
        val rawList = summary?.components?.mapIndexed { index, component ->
            val baseLocation = findServerLocations.getOrNull(index)
                ?: LocationModel(
                    deviceId = deviceId,
                    units = if (isBudsDevice) ComponentType.fromIndexForBuds(index).name else ""
                )

            // Only components that are connected but not server-connected get the phone's
            // location.
            if (component.connected && !component.isScsConnected) {
                fillWithFusedLocation(baseLocation, time.toString(), mapType)
            } else {
                baseLocation
            }
        } ?: findServerLocations

        val finalList = rawList.map { location ->
            decryptLocation(location, mapType)
        }

        // Saving happens after decryption, so the stored list matches the returned one.
        locationRepository.saveLocations(deviceId, finalList)

        return finalList
    }
}
