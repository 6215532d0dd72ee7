package app.find.repository

import app.find.network.ApiServiceHolder
import com.samsung.android.app.find.core.network.model.SatelliteShareRequest

/**
 * The satellite share calls of the find server that SatelliteShareRepositoryImpl makes: posts the
 * location with the users to notify for one feature ("send-location/{feature}").
 */
class SatelliteApi(private val findApi: ApiServiceHolder) {

    suspend fun startLocationShare(featureType: String, data: SatelliteShareRequest): Result<Unit> =
        findApi.getApi().postSatelliteLocation(featureType, data)
}
