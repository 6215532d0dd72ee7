/*
 * Ends sharing with one user and cleans up the related local state. finishSharing runs on an
 * IO-dispatched scope and awaits the result. It resolves the other user's id, asks the repository
 * to finish the share, and stops on failure. It then records a FINISH operation, deletes the user,
 * reports the stop state and collects pending shares. handleStoppedSharing asks SharingStopChecker
 * about both directions and chooses which notification, if any, to send.
 */
package app.sharing

import account.AccountManager2 as AccountManager
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.type.ShareOperationType
import reporting.ShareEventReporter as ConnectionManager
import find.share.consent.ShareConsentCoordinator as CheckRemoteConsentValidityUseCase
import repository.UserIdMapRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.find.repository.PeopleShareRepository
import app.sharing3.PeopleRepository
import app.sharing3.NotifyTimeRepositoryHolder as ShareRepository

class ShareSyncController(
    val shareRepository: ShareRepository,
    val peopleRepository: PeopleRepository,
    val userIdMapRepository: UserIdMapRepository,
    val accountManager: AccountManager,
    val isSharingStopped: SharingStopChecker,
    val connectionManager: ConnectionManager,
    val checkWeltaTroValidity: CheckRemoteConsentValidityUseCase,
) {
    /**
     * If both directions are stopped it sends notifyShareStopped, and if only mine-to-other is
     * stopped it sends the one-way notice. When only the reverse is stopped, or neither is,
     * nothing is sent. Example: stopped=true, reverseStopped=false calls
     * notifyOneWayShareStopped(myUserId, otherUserId).
     */
    private suspend fun handleStoppedSharing(myUserId: String, otherUserId: String) {
        val stopped = isSharingStopped.isSharingStopped(myUserId, otherUserId)
        val reverseStopped = isSharingStopped.isSharingStopped(otherUserId, myUserId)
        if (stopped && reverseStopped) {
            connectionManager.notifyShareStopped(otherUserId)
        } else if (stopped) {
            connectionManager.notifyOneWayShareStopped(myUserId, otherUserId)
        }
    }

    // Uses the cached account id and only fetches the account when it is empty.
    private suspend fun getMyUserId(): String {
        val userId = accountManager.buildAccountInfo().userId
        if (userId.length != 0) {
            return userId
        }
        return accountManager.waitForSAInfo().userId
    }

    suspend fun finishSharing(userId: String, isMappedUser: Boolean, notify: Boolean): Boolean =
        CoroutineScope(Dispatchers.IO).async {
            // otherUserId feeds only the stop check, and the repository calls below receive the
            // raw userId.
            val otherUserId = if (isMappedUser) userIdMapRepository.getUserId(userId, true) else userId
            val result = (shareRepository as PeopleShareRepository).finishPeopleSharing(userId, isMappedUser)
            // Any failure other than "404" aborts.
            if (result.isFailure) {
                // A failure whose message is "404" falls through, so the cleanup runs the same as
                // on success.
                if (result.exceptionOrNull()?.message != "404") {
                    return@async false
                }
            }
            // The last argument stores isMappedUser as 1 or 0.
            val model = PeopleShareModel(
                getMyUserId(),
                accountManager.getProfileName(),
                userId,
                0L,
                0L,
                0,
                0,
                0,
                if (isMappedUser) 1 else 0,
            )
            shareRepository.handleShareOperation(model, ShareOperationType.FINISH, notify)
            peopleRepository.deleteUser(userId, true)
            // This runs after the FINISH operation and deleteUser. getMyUserId is called again
            // here, so an empty cached id means waiting on waitForSAInfo a second time.
            handleStoppedSharing(getMyUserId(), otherUserId)
            checkWeltaTroValidity.collectPendingShares(userId, isMappedUser, false)
            // Returns true only after every step completes, and an exception from any step is
            // rethrown by await.
            true
        }.await()
}
