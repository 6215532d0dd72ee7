/*
 * Turns left-behind alerts on or off for the device whose hashId matches hid. It reads one
 * snapshot of the alert device list and builds the new list, with that device replaced by a fresh
 * entry or left out. It sends the list and the saved safe places through syncLbaInfo, and only
 * after a successful sync does it change the local store. On failure it logs and calls
 * loadAndMerge(true). Disabling first drops geofences that no remaining device shares, then
 * deletes the device row.
 */
package app.safeplace

import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesDataSource2
import app.find.repository.LeftBehindAlertRepositoryImpl
import app.log.Logger2
import app.util.DeviceIdMasker
import app.sharing3.LeftBehindAlertRepository
import app.util2.HelperUtils
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import kotlinx.coroutines.flow.firstOrNull

class ToggleLbaUseCase(
    private val handler: LeftBehindAlertRepository,
    private val deviceProvider: AppPreferencesDataSource2,
    private val safePlaceUseCase: LeftBehindInteractor,
    private val geofenceManager: UnregisterGeofenceForSafePlaceUseCase
) {
    suspend fun toggleLba(hid: String, enable: Boolean): Result<Unit> {
        // The cast requires the repository to be LeftBehindAlertRepositoryImpl at runtime; any
        // other implementation throws ClassCastException.
        val impl = handler as LeftBehindAlertRepositoryImpl
        // firstOrNull takes only the current emission; an empty or null flow ends here as a
        // failure, with nothing synced.
        val devices = impl.observeLbaDeviceList().firstOrNull()
            ?: return Result.failure(Exception("database value null"))

        val others = ArrayList<LbaDeviceModel>()
        val target = ArrayList<LbaDeviceModel>()
        // Every entry matching hid goes to target, so enabling replaces it with a new model whose
        // safe places start empty.
        for (d in devices) {
            if (d.hashId == hid) target.add(d) else others.add(d)
        }

        val deviceId = (deviceProvider as AppPreferencesDataSource).getCurrentDeviceId().firstOrNull()
        val model = LbaDeviceModel(hid, deviceId ?: "", true, emptyList())
        // With devices A and B and hid B, enabling sends [A, new B] and disabling sends [A].
        val updated = if (enable) others + model else others

        val places = impl.observeSafePlaces().firstOrNull()
        // A null safe place list is sent as empty rather than aborting the sync.
        val result = impl.syncLbaInfo(updated, places ?: emptyList())

        if (result.isFailure) {
            Logger2.logInfo("ToggleLbaUseCase", "toggleLba",
                "Fail to be $enable for hid: ${DeviceIdMasker.mask(hid)}")
            safePlaceUseCase.loadAndMerge(true)
        } else {
            if (enable) {
                impl.insertLbaDevice(model)
            } else {
                // Uses the pre-toggle entry's places; geofences are handled before the row is
                // deleted.
                unregisterGeofenceIfNeeded(target.firstOrNull(), others)
                impl.dao.deleteLbaDevices(listOf(hid))
            }
            Logger2.logInfo("ToggleLbaUseCase", "toggleLba",
                "Success to be $enable for hid: ${DeviceIdMasker.mask(hid)}")
        }
        return result
    }

    // Unregisters only the safe places that no other device still uses.
    suspend fun unregisterGeofenceIfNeeded(
        dev: LbaDeviceModel?,
        others: List<LbaDeviceModel>
    ) {
        val devPlaces = dev?.safePlaces ?: return
        val others2 = ArrayList<String>()
        for (d in others) others2.addAll(d.safePlaces)
        val diff = ArrayList<String>()
        // With dev places [p1, p2] and another device holding [p2], diff becomes [p1].
        for (p in devPlaces) if (!others2.contains(p)) diff.add(p)
        val result = geofenceManager.unregisterGeofences(diff)
        Logger2.logInfo("ToggleLbaUseCase", "unregisterGeofenceIfNeed", "unregisterGeofence Result : $result")
    }

}
