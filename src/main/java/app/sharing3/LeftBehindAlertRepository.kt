/*
 * Declares the left-behind-alert contract. It covers devices and safe places stored locally and
 * fetched from or synced to the server, recommended safe-place locations per hash id, and a stored
 * recommendation with its notified flag. fetchLbaInfo returns both lists in one Result pair, and
 * syncLbaInfo takes the same two lists, so they can travel as a unit.
 */
package app.sharing3

import geo.model.Geolocation
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.core.model.place.RecommendedSafePlaceLocation
import com.samsung.android.app.find.core.model.place.SafePlaceModel
import com.samsung.android.app.find.core.model.place.SafePlaceRecommendation
import kotlinx.coroutines.flow.Flow

/** The repository interface that LeftBehindAlertRepositoryImpl implements. */
interface LeftBehindAlertRepository {
    suspend fun addRecommendedLocation(hashId: String, geolocation: Geolocation)
    suspend fun deleteAll()
    /**
     * The pair's first list holds devices and the second holds safe places. A failure comes back
     * as a failed Result.
     */
    suspend fun fetchLbaInfo() : Result<Pair<List<LbaDeviceModel>, List<SafePlaceModel>>>
    suspend fun getRecommendedSafePlaceLocations(hashId: String) : List<RecommendedSafePlaceLocation>
    suspend fun insertLbaDevice(model: LbaDeviceModel)
    suspend fun insertSafePlace(model: SafePlaceModel)
    suspend fun observeLbaDeviceList() : Flow<List<LbaDeviceModel>>
    /**
     * Per hash id, the flow's values are nullable.
     */
    suspend fun observeLbaDevices(hashId: String) : Flow<LbaDeviceModel?>
    suspend fun observeSafePlaces() : Flow<List<SafePlaceModel>>
    /**
     * The replace calls take whole lists, unlike the insert calls, which take one model each.
     */
    suspend fun replaceLbaDevices(lbaDevices: List<LbaDeviceModel>)
    suspend fun replaceSafePlaces(safePlaces: List<SafePlaceModel>)
    suspend fun syncLbaInfo(
        lbaDevices: List<LbaDeviceModel>, safePlaces: List<SafePlaceModel>,
        ) : Result<Unit>
    /**
     * Removes a recommended location by a Long time value, not by hash id.
     */
    suspend fun deleteRecommendedSafePlaceLocation(time: Long)
    suspend fun getSafePlaceRecommendationNotified() : Flow<Boolean>
    suspend fun setSafePlaceRecommendationNotified(isNotified: Boolean)
    /**
     * Accepts null, and the flow from getSafePlaceRecommendation is nullable too.
     */
    suspend fun setSafePlaceRecommendation(recommendation: SafePlaceRecommendation?)
    suspend fun getSafePlaceRecommendation(): Flow<SafePlaceRecommendation?>
}
