/*
 * Declares one suspend call that starts a location share by feature type and request model,
 * reporting success or failure as a Result of Unit.
 */
package app.sharing3

import com.samsung.android.app.find.core.model.satellite.SatelliteRequestModel

/** The repository interface that SatelliteShareRepositoryImpl implements. */
interface SatelliteShareRepository {
    suspend fun startLocationShare(
        featureType: String,
        requestModel: SatelliteRequestModel
        ) : Result<Unit>
}
