package app.sharing

import account.AccountManager2
import app.find.repository.PeopleShareRepository
import repository.UserIdMapRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.PeopleRepository
import reporting.ShareEventReporter
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.type.ShareOperationType
import find.share.consent.ShareConsentCoordinator

/**
 * Stops a people share: stops it remotely first, then updates local share, people and consent
 * state, and reports whether both directions have stopped.
 */
class PeopleShareController(
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val peopleRepository: PeopleRepository,
    private val userIdMapRepository: UserIdMapRepository,
    private val accountManager: AccountManager2,
    private val finishPeopleSharingUseCase: ShareSyncController,
    private val isSharingStopped: SharingStopChecker,
    private val notifier: ShareEventReporter,
    private val checkWeltaTroValidity: ShareConsentCoordinator,
) {
    suspend fun stopPeopleSharing(
        shareId: String,
        fromId: String,
        toId: String,
        fromRep: Boolean,
        resetGeoFence: Boolean,
    ): Boolean {
        // The cast throws ClassCastException if the injected holder is not a
        // PeopleShareRepository.
        val repository = shareRepository as PeopleShareRepository

        // The stored share data is read before the share is stopped.
        val cachedModelData = repository.getUserShareData(shareId, toId)

        // 1. Stop People Sharing
        val stopSharing = repository.stopPeopleSharing(shareId, toId, fromRep)
        // Any failure other than one whose message is exactly "404" returns false before any local
        // state changes.
        stopSharing.onFailure {
            // A 404 response still continues with the local update
            if (it.message != "404") {
                return false
            }
        }

        // Falls back to the profile name when no share data was cached for this share and peer.
        val fromName = cachedModelData?.fromUserName ?: accountManager.getProfileName()
        val timeNow = System.currentTimeMillis()

        // 2. Update ShareModels Info
        val shareModel = PeopleShareModel(
            shareId,
            fromName,
            toId,
            timeNow,
            timeNow,
            0,
            0,
            0,
            if (fromRep) 1 else 0,
        )
        shareRepository.handleShareOperation(shareModel, ShareOperationType.STOP, resetGeoFence)

        // The peer is kept in the people list when the stop came from the rep device.
        if (!fromRep) {
            peopleRepository.deleteUser(toId, true)
        }

        // Runs after the local STOP is applied, so the check sees the updated state.
        onShareResponse(shareId, fromId)
        checkWeltaTroValidity.collectPendingShares(toId, fromRep, false)
        return true
    }

    /**
     * Checks whether the share is stopped in both directions and notifies the result.
     * When both are stopped, the id that is not the signed-in account is passed on.
     */
    private suspend fun onShareResponse(id: String, c2DMToken: String) {
        // Checks both directions by swapping the argument order; only the local direction triggers
        // a one-way notice.
        val isStopped = isSharingStopped.isSharingStopped(id, c2DMToken)
        val isPeerStopped = isSharingStopped.isSharingStopped(c2DMToken, id)
        when {
            isStopped && isPeerStopped -> {
                val ownerId = loadAccountId()
                // Example: with id "a", token "b" and signed-in account "a", "b" is notified.
                val fromId = if (id != ownerId) id else c2DMToken
                notifier.notifyShareStopped(fromId)
            }
            isStopped -> notifier.notifyOneWayShareStopped(id, c2DMToken)
        }
    }

    /**
     * Returns the account id, waiting for the account info if it is not loaded yet.
     */
    private suspend fun loadAccountId(): String {
        val saInfo = accountManager.buildAccountInfo()
        // An empty id means the account info is not ready yet.
        if (saInfo.userId.isNotEmpty()) {
            return saInfo.userId
        }

        return accountManager.waitForSAInfo().userId
    }
}
