/*
 * Adds or removes one safe place id on one alert device. It syncs the whole device list through
 * syncLbaInfo before changing anything locally. On failure it logs and reloads through
 * loadAndMerge(true). On success registerGeofenceIfNeeded adjusts the geofence for that place, and
 * then the updated device is stored. A geofence is registered or unregistered only when no other
 * device lists the place; a newly registered place is saved back through insertSafePlace.
 */
package app.safeplace

import app.find.repository.LeftBehindAlertRepositoryImpl
import app.log.Logger2
import app.util.DeviceIdMasker
import app.sharing3.LeftBehindAlertRepository
import app.util2.HelperUtils
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import kotlinx.coroutines.flow.firstOrNull

class ToggleSafePlaceUseCase(
    private val handler: LeftBehindAlertRepository,
    private val lbaUseCase: LeftBehindInteractor,
    private val safePlaceRepository: RegisterGeofenceForSafePlaceUseCase,
    private val geofenceManager: UnregisterGeofenceForSafePlaceUseCase
) {
    suspend fun toggleSafePlace(hid: String, pid: String, enable: Boolean): Result<Unit> {
        val impl = handler as LeftBehindAlertRepositoryImpl
        val devices = impl.observeLbaDeviceList().firstOrNull()
            ?: return Result.failure(Exception("database value null"))

        // A missing device fails with "unavailable" before any sync or geofence work.
        val device = devices.firstOrNull { it.hashId == hid }
            ?: return Result.failure(Exception("unavailable"))

        // List plus appends even if pid is already present, and minus removes only its first
        // occurrence.
        val updated = device.copy(
            safePlaces = if (enable) device.safePlaces + pid
            else device.safePlaces - pid
        )

        val others = ArrayList<LbaDeviceModel>()
        for (d in devices) if (d.hashId != hid) others.add(d)

        // The updated device is moved to the end of the list that is sent.
        val list = others + updated
        val places = impl.observeSafePlaces().firstOrNull()
        val result = impl.syncLbaInfo(list, places ?: emptyList())

        if (result.isFailure) {
            Logger2.logInfo("ToggleSafePlaceUseCase", "toggleSafePlace",
                "Fail to be $enable for hid: ${DeviceIdMasker.mask(hid)}, pid: $pid")
            lbaUseCase.loadAndMerge(true)
        } else {
            registerGeofenceIfNeeded(pid, others, enable)
            Logger2.logInfo("ToggleSafePlaceUseCase", "toggleSafePlace",
                "Success to be $enable for hid: ${DeviceIdMasker.mask(hid)}, pid: $pid")
            impl.insertLbaDevice(updated)
        }
        return result
    }

    // Nothing to do while another device still uses the safe place.
    suspend fun registerGeofenceIfNeeded(
        pid: String,
        others: List<LbaDeviceModel>,
        enable: Boolean
    ) {
        val impl = handler as LeftBehindAlertRepositoryImpl
        val all = ArrayList<String>()
        for (d in others) all.addAll(d.safePlaces)
        // If another device lists pid, for example "p1", neither register nor unregister runs.
        if (all.toSet().contains(pid)) return

        if (!enable) {
            val ids = listOf(pid)
            val res = geofenceManager.unregisterGeofences(ids)
            Logger2.logInfo("ToggleSafePlaceUseCase", "unregisterGeofence", res.toString())
            return
        }

        // A missing place list or unknown pid returns quietly, leaving no geofence registered.
        val places = impl.observeSafePlaces().firstOrNull() ?: return
        val place = places.firstOrNull { it.id == pid } ?: return
        // The use case is invoked with a one-element list. A failure is dropped without logging.
        // On success the first returned place is stored, so the result must not be empty.
        val out = safePlaceRepository(listOf(place))
        if (out.isFailure) return
        impl.insertSafePlace(out.getOrThrow().first())
        Logger2.logInfo("ToggleSafePlaceUseCase", "registerGeofence", "Success")
    }
}
