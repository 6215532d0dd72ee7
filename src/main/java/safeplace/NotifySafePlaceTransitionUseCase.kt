package safeplace

import app.log.Logger2
import app.safeplace.RegisterGeofenceForSafePlaceUseCase
import app.safeplace.UnregisterGeofenceForSafePlaceUseCase
import app.sharing3.LeftBehindAlertRepository
import com.samsung.android.app.find.core.model.geofence.TransitDirection
import com.samsung.android.app.find.core.model.geofence.TransitionEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull

/**
 * A safe-place geofence was crossed (SemGeofenceReceiver, ids starting with "SafePlace"): the
 * stored place records whether the user is now inside ("ENTER") or outside ("EXIT"), as
 * RegisterGeofenceForSafePlaceUseCase marks it when the fence is put. A fence whose place is no
 * longer stored is removed, as NotifyGeofencingTransitionUseCase does for its own geofences.
 */
class NotifySafePlaceTransitionUseCase(
    private val leftBehindAlertRepository: LeftBehindAlertRepository,
    private val registerGeofenceForSafePlaceUseCase: RegisterGeofenceForSafePlaceUseCase,
    private val unregisterGeofenceForSafePlaceUseCase: UnregisterGeofenceForSafePlaceUseCase,
    val dispatcher: CoroutineDispatcher
) {
    suspend fun notifyTransition(event: TransitionEvent) {
        val safePlace = leftBehindAlertRepository.observeSafePlaces().firstOrNull()?.firstOrNull { it.id == event.placeId }
        if (safePlace == null) {
            val removed = unregisterGeofenceForSafePlaceUseCase.unregisterGeofences(listOf(event.placeId))
            Logger2.logError(TAG, "notifyTransition", "no safe place, removeGeofence - $removed")
            return
        }
        val inside = when (event.direction) {
            TransitDirection.ENTER -> "ENTER"
            TransitDirection.EXIT -> "EXIT"
            TransitDirection.UNKNOWN -> return
        }
        Logger2.logInfo(TAG, "notifyTransition", inside)
        leftBehindAlertRepository.insertSafePlace(safePlace.copy(isInside = inside))
    }

    private companion object {
        const val TAG = "NotifySafePlaceTransitionUseCase"
    }
}
