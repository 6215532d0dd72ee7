/*
 * Handles a peer's share request in three steps: it reports the accept or reject to the remote
 * side through the repository cast to PeopleShareRepository, updates the local share and user
 * records, then saves a history entry. A failed remote call stops the process before any local
 * change, unless the failure message is "404". The account id used as the model's name comes from
 * the account manager, which may suspend until the account info is loaded.
 */
package app.sharing

import account.AccountManager2
import app.find.repository.PeopleShareRepository
import app.sharing3.DeviceOwnerRepository
import app.sharing3.HistoryRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.PeopleRepository
import com.samsung.android.app.find.core.model.history.HistoryModel
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.core.model.type.ShareOperationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ShareUseCases(
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val repDeviceRepository: DeviceOwnerRepository,
    private val historyRepository: HistoryRepository,
    private val peopleRepository: PeopleRepository,
    private val accountManager: AccountManager2,
) {
    /**
     * Accepts or rejects a share request from the peer and records it in the history.
     *
     * @param shareId is the user id
     * @param toId is the peer id
     * @param accept determines the share is accepted or rejected
     */
    suspend fun acceptPeopleShare(
        shareId: String,
        toId: String,
        accept: Boolean,
        shareEnd: Long,
        timeNow: Long,
        fromRep: Boolean,
    ): Boolean {
        // The work runs in a new CoroutineScope on Dispatchers.IO, and the caller suspends on
        // await until the block returns its Boolean.
        return CoroutineScope(Dispatchers.IO)
            .async {
                // This cast throws ClassCastException if the injected holder is not a
                // PeopleShareRepository.
                val repository = shareRepository as PeopleShareRepository
                val acceptPeopleSharing =
                    repository.acceptPeopleSharing(shareId, toId, accept, shareEnd, timeNow, fromRep)

                // Any failure message other than "404" returns false here, so nothing local or in
                // history is written.
                acceptPeopleSharing.onFailure { errorResp ->
                    // A 404 response still continues with the local update
                    if (errorResp.message != "404") {
                        return@async false
                    }
                }

                val fromName = getPrimaryAccountId()
                val storeShare = accept
                val isRepDevice = fromRep
                val startTime = timeNow
                val endTime = shareEnd

                // The flags are 1 or 0 Ints: accept=true with fromRep=false gives 1, 0, 0 for the
                // last three arguments.
                val shareModel = PeopleShareModel(
                    shareId,
                    toId,
                    fromName,
                    startTime,
                    endTime,
                    if (storeShare) 1 else 0,
                    0,
                    if (isRepDevice) 1 else 0,
                )

                // On reject, the model with store flag 0 goes through the ACCEPT operation and the
                // user for shareId is deleted. On accept, the share data is stored, the rep device
                // for shareId is fetched and the user is linked to toId.
                if (accept.not()) {
                    shareRepository.handleShareOperation(shareModel, ShareOperationType.ACCEPT, false)
                    peopleRepository.deleteUser(shareId, true)
                } else {
                    repository.updateShareData(shareModel)
                    repDeviceRepository.fetchRepDevice(shareId)
                    peopleRepository.updateUser(shareId, toId)
                }

                val actionType = if (accept) "SHARE_ACCEPT" else "SHARE_REJECT"
                val userId = shareId
                // An accepted share is stamped with the caller's timeNow, and a rejected one with
                // the current clock time.
                val timestamp = if (accept) startTime else System.currentTimeMillis()

                val historyModel = HistoryModel(
                    historyType = actionType,
                    userId = userId,
                    userName = toId,
                    tabType = "PEOPLE",
                    timeStamp = timestamp,
                )

                historyRepository.saveHistoryModel(historyModel)

                return@async true
            }.await()
    }

    /**
     * Gets the account id, waiting for the account info if it is not loaded yet.
     *
     * @return account id
     */
    private suspend fun getPrimaryAccountId(): String {
        val saInfo = accountManager.buildAccountInfo()

        if (saInfo.userId.isNotEmpty()) {
            return saInfo.userId
        }

        return accountManager.waitForSAInfo().userId
    }
}
