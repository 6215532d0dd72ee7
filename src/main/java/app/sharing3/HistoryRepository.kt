/*
 * Declares the history contract. It covers a flow of all history entries and saving entries
 * directly or from a geofence event. It also handles location-check and tag geolocation push
 * messages, restores from JSON and offers a non-suspending display-name lookup.
 */
package app.sharing3

import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.GeofenceType
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.core.model.push.SmpMessage
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/** The repository interface that HistoryRepositoryImpl implements. */
interface HistoryRepository {
    suspend fun getAllHistoryFlow() : Flow<List<HistoryModel>>
    /**
     * Not a suspend function, and its result may be null.
     */
    fun getUserDisplayName(userId: String) : String?
    suspend fun handleLocationCheck(msg: SmpMessage.SmpLocationCheck)
    suspend fun handleTagGeolocationCheck(msg: SmpMessage.TagGelocationCheck)
    /**
     * Takes a whole JSONObject, so this contract fixes nothing about its layout.
     */
    suspend fun restoreData(data: JSONObject)
    /**
     * Takes the geofence, its GeofenceType and a user name together.
     */
    suspend fun saveGeofenceHistory(item: GeofenceModel, type: GeofenceType, userName: String)
    suspend fun saveHistoryModel(historyModel: HistoryModel)
}
