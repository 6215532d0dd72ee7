/*
 * Collects locations reported for one hashId and, once enough of them lie close together, saves
 * their central point as a safe place recommendation. Each call prunes expired stored locations,
 * stops early if safe places exist or a recommendation was already notified, checks the stored
 * points plus the new one against count and distance limits, then stores the new location for
 * later calls.
 */
package app.safeplace

import app.log.Logger2
import app.sharing3.LeftBehindAlertRepository
import com.samsung.android.app.find.core.model.place.SafePlaceRecommendation
import geo.model.Geolocation
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.flow.firstOrNull
import app.util.DeviceIdMasker

class SaveRecommendedSafePlaceLocationUseCase(
    private val leftBehindAlertRepository: LeftBehindAlertRepository,
    private val setSafePlaceRecommendationUseCase: SetSafePlaceRecommendationUseCase
) {
    companion object {
        private const val TAG = "SaveRecommendedSafePlaceLocationUseCase"

        /**
         * The new location counts toward this, so two stored points plus the current one are
         * enough.
         */
        private const val MIN_RECOMMENDATION_COUNT = 3

        private const val SAFE_PLACE_DISTANCE = 150
        /**
         * In milliseconds, 216,000,000 ms is 60 hours.
         */
        private const val EXPIRE_TIME: Long = 216_000_000L
    }

    suspend operator fun invoke(hashId: String, friendName: String, geo: Geolocation): Result<Unit> {
        leftBehindAlertRepository.apply {
            Logger2.logDebug(TAG, "deleteExpiredRecommendationLocation", ">> HIT <<")
            // Pruning runs before the early returns, so it happens even when the call then fails.
            deleteRecommendedSafePlaceLocation(System.currentTimeMillis() - EXPIRE_TIME)
            // Both failure returns skip addRecommendedLocation, so the new location is not stored
            // in these cases.
            if (!observeSafePlaces().firstOrNull().isNullOrEmpty()) {
                return Result.failure(Exception("Safe Place exists"))
            } else if (getSafePlaceRecommendationNotified().firstOrNull() == true) {
                return Result.failure(Exception("Already Recommended"))
            }
            val freq = getRecommendedSafePlaceLocations(hashId).map {
                Geolocation(it.lat.toDouble(), it.lng.toDouble())
            }
            // Example: one stored point gives 1 + 1 = 2 < 3, so this only logs, and the location
            // is still stored below.
            if (freq.size + 1 < MIN_RECOMMENDATION_COUNT) {
                Logger2.logInfo(TAG, "saveSafePlaceRecommendation", "Not enough the points")
            } else {
                // Distance is truncated to Int before the compare, so 150.7 m becomes 150 and is
                // dropped.
                val distances = freq.filter {
                    // Haversine distance in meters between the new location and a stored one
                    val dLat = Math.toRadians(it.latitude - geo.latitude)
                    val dLng = Math.toRadians(it.longitude - geo.longitude)
                    val sinLat = sin(dLat / 2).pow(2.0)
                    val sinLng = sin(dLng / 2).pow(2.0)
                    val distance = (asin(sqrt(cos(Math.toRadians(it.latitude)) * (cos(Math.toRadians(geo.latitude)) * sinLng) + sinLat)) * 2 * 6.3728E6).toInt()
                    distance < SAFE_PLACE_DISTANCE
                }
                // Example: with three stored points, one of them 200 m away, two remain plus geo,
                // giving 3, which passes.
                val validFreq = distances.plus(geo)
                if (validFreq.size < MIN_RECOMMENDATION_COUNT) {
                    Logger2.logInfo(TAG, "saveSafePlaceRecommendation", "Not enough the valid points")
                } else {
                    // Central point: average of the points as unit vectors, converted back to degrees
                    var x = 0.0
                    var y = 0.0
                    var z = 0.0
                    for (point in validFreq) {
                        val lat = point.latitude * PI / 180.0
                        val lng = point.longitude * PI / 180.0
                        x += cos(lng) * cos(lat)
                        y += sin(lng) * cos(lat)
                        z += sin(lat)
                    }
                    val count = validFreq.size.toDouble()
                    val avgX = x / count
                    val avgY = y / count
                    // Averaging unit vectors keeps points on both sides of the ±180° meridian
                    // together, where plain degree averaging would not.
                    val centralLng = atan2(avgY, avgX)
                    val centralLat = atan2(z / count, sqrt(avgY * avgY + avgX * avgX))
                    val recommendation = SafePlaceRecommendation(hashId, friendName, centralLat * 180 / PI, centralLng * 180 / PI, "")
                    Logger2.logInfo(TAG, "saveSafePlaceRecommendation", recommendation.toString())
                    setSafePlaceRecommendationUseCase(recommendation)
                }
            }
            Logger2.logDebug(TAG, "saveRecommendationLocation", "hashId: ${DeviceIdMasker.mask(hashId)}, geo: $geo")
            // Reached on both "not enough" paths and after a recommendation is set.
            addRecommendedLocation(hashId, geo)
        }
        return Result.success(Unit)
    }
}
