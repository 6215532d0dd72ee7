/*
 * Works out the share status between the signed-in account and targetId from share, guardian/child
 * and geofence lists. It returns the view model's current share state copied with those flags.
 * When sharing is found in neither direction, it also emits NotSharedState to statusMutable.
 */
package app.geofencing

import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.geofence.isMyRequestOf
import com.samsung.android.app.find.core.model.geofence.isMySendOf
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.share.PeopleShareModel

internal class ShareStatusLoader(
    private val viewModel: GeofencingViewModel,
    private val targetId: String
) {
    suspend operator fun invoke(
        peopleShareModels: List<PeopleShareModel>,
        obtaZoModels: List<ObtaZo>,
        geofenceModels: List<GeofenceModel>,
        currentName: String,
        newName: String
    ): ShareUiState {
        val userId = viewModel.accountProvider.getAccountId()
        // The target shares with this account and that share is accepted (accepted == 1).
        var hasShare = peopleShareModels.any { shareModel ->
            shareModel.fromUserId == targetId && shareModel.toUserId == userId && shareModel.accepted == 1
        }

        if (!hasShare) {
            // Failing that, an obtaZo entry with both settings on, this account as guardian and
            // the target as child, also sets hasShare.
            hasShare = obtaZoModels.any { obtaZo ->
                obtaZo.guardianSetting && obtaZo.childSetting &&
                    obtaZo.guardianId == userId && obtaZo.childId == targetId
            }
        }

        // share is the outgoing direction, from this account to the target, whatever its accepted
        // value.
        var share: PeopleShareModel? = peopleShareModels.find { shareModel ->
            shareModel.fromUserId == userId && shareModel.toUserId == targetId
        }
        // The second lookup compares toUserId with the mapped id from getUserId, in case the
        // share was stored under that id.
        if (share == null) {
            // Fall back to the target's id as mapped by the user id repository
            share = peopleShareModels.find { shareModel ->
                shareModel.fromUserId == userId &&
                    shareModel.toUserId == viewModel.userIdMapRepository.getUserId(targetId, true)
            }
        }

        // This is the mirrored obtaZo case: the target as guardian and this account as child, with
        // both settings on.
        val hasRequest = obtaZoModels.any { obtaZo ->
            obtaZo.guardianSetting && obtaZo.childSetting &&
                obtaZo.guardianId == targetId && obtaZo.childId == userId
        }
        // For example, a share with accepted 0 and hasRequest true gives hasAcceptedShare true and
        // isPending false, while accepted 0 and hasRequest false gives isPending true.
        val hasAcceptedShare = (share != null && share.accepted == 1) || hasRequest
        val isPending = share != null && share.accepted == 0 && !hasRequest
        val hasSend = geofenceModels.any { it.isMySendOf(targetId) }
        val hasNewName = geofenceModels.any { it.isMyRequestOf(targetId) }
        // Only a non-blank newName that differs from currentName counts as a friend request.
        val hasFriendRequest = !newName.isNullOrBlank() && currentName != newName

        // The emit is a side effect before returning; the returned state is built either way.
        if (!hasShare && !hasAcceptedShare) {
            viewModel.statusMutable.emit(NotSharedState)
        }

        // Only the listed fields change, and the rest keep their values from shareState.value at
        // call time; geofenceStates holds hasNewName at index 0 and hasSend at index 1.
        return viewModel.shareState.value.copy(
            hasFriendRequest = hasFriendRequest,
            canRequestShare = !hasAcceptedShare,
            isPending = isPending,
            hasShare = hasShare,
            geofenceStates = listOf(hasNewName, hasSend),
        )
    }
}
