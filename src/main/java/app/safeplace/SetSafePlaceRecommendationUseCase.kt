package app.safeplace

import app.log.Logger2
import app.sharing3.LeftBehindAlertRepository
import com.samsung.android.app.find.core.model.place.SafePlaceRecommendation

/**
 * Stores the safe place recommended from a device's repeated stops (null clears it), for the main screen to offer.
 */
class SetSafePlaceRecommendationUseCase(private val leftBehindAlertRepository: LeftBehindAlertRepository) {

    suspend operator fun invoke(recommendation: SafePlaceRecommendation?) {
        Logger2.logDebug(TAG, "setSafePlaceRecommendation", recommendation.toString())
        leftBehindAlertRepository.setSafePlaceRecommendation(recommendation)
    }

    companion object {
        private const val TAG = "SetSafePlaceRecommendationUseCase"
    }
}
