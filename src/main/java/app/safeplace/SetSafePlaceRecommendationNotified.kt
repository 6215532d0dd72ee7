/*
 * Writes the recommendation-notified flag through LeftBehindAlertRepository, then logs it.
 */
package app.safeplace

import app.log.Logger2
import app.sharing3.LeftBehindAlertRepository

class SetSafePlaceRecommendationNotified(private val leftBehindAlertRepository: LeftBehindAlertRepository) {

    suspend operator fun invoke(isNotified: Boolean) {
        leftBehindAlertRepository.apply {
            // The log line runs only after this suspend write returns without throwing.
            setSafePlaceRecommendationNotified(isNotified)
            Logger2.logDebug(TAG, "setSafePlaceRecommendationNotified", isNotified.toString())
        }
    }

    companion object {
        private const val TAG = "SetSafePlaceRecommendationNotified"
    }
}
