/*
 * Builds a SatelliteShareRequest from a SatelliteRequestModel and sends it through satelliteApi
 * for the given feature type. It then logs the outcome and returns the api's Result as it came
 * back. Coordinates are written to the log only when the build is not a release build. Success and
 * failure go through Logger2.logInfo and Logger2.logError respectively, and a failure is returned,
 * not thrown.
 */
package app.find.repository

import android.util.Log

import app.log.Logger2
import app.sharing3.SatelliteShareRepository

import com.samsung.android.app.find.core.model.satellite.SatelliteRequestModel
import com.samsung.android.app.find.core.network.model.SatelliteShareRequest

class SatelliteShareRepositoryImpl(private val satelliteApi: SatelliteApi) :
    SatelliteShareRepository {
    override suspend fun startLocationShare(
        featureType: String,
        requestModel: SatelliteRequestModel
    ): Result<Unit> {
        // This line calls Log.i with Logger2.TAG directly, and is guarded by isReleaseBuild.
        if (!Logger2.isReleaseBuild) Log.i(
            Logger2.TAG,
            Logger2.format(
                "SatelliteRepositoryImpl",
                "startSatelliteLocationShare",
                "feature: $featureType, latLng: ${requestModel.lat}, ${requestModel.lng}"
            )
        )
        val request = SatelliteShareRequest(
            requestModel.lat,
            requestModel.lng,
            requestModel.deviceId,
            requestModel.userInfo.map {
                SatelliteShareRequest.SatelliteUserInfo(it.userId, it.requestUserName)
            }
        )
        val result = satelliteApi.startLocationShare(
            featureType = featureType,
            data = request
        )
        // Exactly one of onSuccess and onFailure runs for a given result.
        result.onSuccess {
            Logger2.logInfo("SatelliteRepositoryImpl", "startSatelliteLocationShare", "Success")
        }
        result.onFailure {
            Logger2.logError("SatelliteRepositoryImpl", "startSatelliteLocationShare", "failure : $it")
        }
        return result
    }
}
