package updates

import app.find.prefs.NearbyRepository
import app.geofence.GeofencingFetchUseCase
import app.log.Logger2
import app.sharing3.DeviceOwnerRepository
import app.util.DeviceIdMasker
import com.samsung.android.app.find.core.model.people.RepDeviceModel
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The rep-device-changed use case of FindSmpFcmService (a REP_DEVICE push: a user's representative
 * device, the one that reports that user's location and runs that user's geofences, changed).
 * The user's rep device is read again from the server into the local store; when this device is
 * the new rep device, the geofences are fetched so that it registers them.
 */
class GeofencingUpdater(
    private val deviceIdUseCase: DeviceIdUseCase,
    private val fetchGeofencing: GeofencingFetchUseCase,
    @Suppress("unused") private val nearbyRepository: NearbyRepository,
    private val repDeviceRepository: DeviceOwnerRepository,
    val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(model: RepDeviceModel) {
        Logger2.logInfo(
            "OnRepDeviceChangedUseCase", "invoke",
            "userId: ${DeviceIdMasker.mask(model.userId, false)}, repDeviceId: ${DeviceIdMasker.mask(model.deviceId, false)}"
        )
        repDeviceRepository.fetchAllUserRepDevices(listOf(model.userId))
        if (model.deviceId.isNotEmpty() && model.deviceId == deviceIdUseCase.getDeviceId()) {
            fetchGeofencing.fetch()
        }
    }
}
