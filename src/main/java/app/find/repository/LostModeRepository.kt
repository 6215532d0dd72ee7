/*
 * Fetches a device's lost-mode settings from the network as a LostModeModel and writes changed
 * settings back, keeping a cache keyed by device id. fetchLostMode maps the server's enabled
 * integer to a boolean, treats a "404" failure as lost mode off, and returns null on any other
 * failure. updateLostMode turns the boolean back into 1 or 0 and caches only after the server
 * reports success.
 */
package app.find.repository

import app.find.network.NetworkDataSource
import app.log.Logger2
import com.samsung.android.app.find.core.model.lostmode.LostModeModel
import com.samsung.android.app.find.core.network.model.NetworkLostMode
import javax.inject.Inject
import java.util.concurrent.ConcurrentHashMap

class LostModeRepository @Inject constructor(
    private val networkDataSource: NetworkDataSource
) {
    /**
     * Holds the last model fetched or successfully written per device id; a failed fetch other
     * than 404 leaves the previous entry in place.
     */
    internal val lostModeCache: ConcurrentHashMap<String, LostModeModel> = ConcurrentHashMap()

    suspend fun fetchLostMode(deviceId: String): LostModeModel? {
        val result = networkDataSource.fetchDeviceDetail(deviceId)
        if (result.isSuccess) {
            val networkLostMode = result.getOrThrow()
            // Only an enabled value of exactly 1 gives true; 0, 2 or any other number gives false.
            return LostModeModel(
                deviceId, networkLostMode.enabled == 1,
                networkLostMode.deviceName,
                networkLostMode.phoneNumber,
                networkLostMode.email,
                networkLostMode.message
            ).also { lostModeModel ->
                lostModeCache[deviceId] = lostModeModel
                Logger2.logInfo(
                    "LostModeRepositoryImpl",
                    "fetchLostMode",
                    "result $lostModeModel"
                )
            }
        }
        result.exceptionOrNull()?.apply {
            Logger2.logInfo(
                "LostModeRepositoryImpl",
                "fetchLostMode",
                "onFailure $localizedMessage"
            )
            // A 404 is read as the device having no lost mode on the server, so a model built from
            // the id and false alone is cached and returned instead of null.
            if (message == "404") {
                return LostModeModel(
                    deviceId,
                    false
                ).also {
                    lostModeCache[deviceId] = it
                }
            } else {
                localizedMessage.logIt(
                    "LostModeRepositoryImpl",
                    "getLostMode",
                    action = "getLostMode onFailure "
                )
            }
        }

        // Reached only on a failure whose message is not "404".
        return null
    }

    suspend fun updateLostMode(lostModeModel: LostModeModel): Boolean {
        val deviceId = lostModeModel.deviceId
        val networkLostMode = NetworkLostMode(
            if (lostModeModel.enabled) 1 else 0,
            lostModeModel.deviceName,
            lostModeModel.phoneNumber,
            lostModeModel.email,
            lostModeModel.message
        )
        val success = networkDataSource.setLostMode(
            deviceId,
            networkLostMode
        )
        if (success) {
            lostModeCache[lostModeModel.deviceId] = lostModeModel
        }
        return success
    }
}
