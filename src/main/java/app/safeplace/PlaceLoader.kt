package app.safeplace

import address.AddressRepository
import address.MapType
import app.sharing3.LeftBehindAlertRepository
import com.samsung.android.app.find.core.model.place.SafePlaceRecommendation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Loads the safe place recommendation for the main screen, with its address looked up through
 * [addressRepository] (SwitchCollector kind 3 reads it).
 */
class PlaceLoader(
    val leftBehindAlertRepository: LeftBehindAlertRepository,
    val addressRepository: AddressRepository,
) {
    /**
     * The stored recommendation with its address filled in; a failed or empty lookup gives an
     * empty address, and no recommendation stays null.
     */
    suspend fun loadPlaces(): Flow<SafePlaceRecommendation?> =
        leftBehindAlertRepository.getSafePlaceRecommendation().map { recommendation ->
            recommendation?.let {
                val addressInfo = addressRepository.getAddress(
                    it.latitude.toString(),
                    it.longitude.toString(),
                    mapType = MapType.SP_RECOMMENDATION
                )
                it.copy(address = addressInfo?.address ?: "")
            }
        }
}
