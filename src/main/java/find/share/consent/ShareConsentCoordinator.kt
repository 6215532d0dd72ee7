/*
 * Requests consent again for remote consent records still in the requested state for one target
 * user, when the share records for that user fit the rule for the record's content id.
 * collectPendingShares filters the records, looks up share data in both directions and calls
 * requestConsent, while getAccountUserId supplies this account's id for each lookup.
 */
package find.share.consent

import account.AccountManager2
import com.samsung.android.app.find.core.model.weltatro.WeltaTroModel
import repository.UserIdMapRepository
import app.data.prefs.ConsentState
import app.find.repository.PeopleShareRepository
import app.sharing3.WeltaTroRepository
import app.entity.WeltaTroEntity
import app.sharing2.AppComponents

class ShareConsentCoordinator(
    val shareRepository: PeopleShareRepository,
    val weltaTroRepository: WeltaTroRepository,
    val userIdMapRepository: UserIdMapRepository,
    val accountManager: AccountManager2,
) {
    suspend fun requestConsent(weltaTro: WeltaTroEntity) {
        val contentType = AppComponents.fromContentId(weltaTro.contentId)
        val userId = weltaTro.targetUserId
        weltaTroRepository.requestWeltaTro(contentType, userId)
    }

    suspend fun collectPendingShares(
        requestTargetUserId: String,
        isPempUser: Boolean,
        canEnableInnerShare: Boolean
    ) {
        var userId = requestTargetUserId
        // When isPempUser is true, the given id is mapped through the repository before matching,
        // so records keyed by the mapped id are found.
        if (isPempUser) {
            userId = userIdMapRepository.getUserId(userId, true)
        }
        // A null result returns without requesting anything.
        val allRemoteConsents = weltaTroRepository.observeAllRemoteConsents() ?: return
        allRemoteConsents.filter {
            // State is compared with the enum's ordinal, so reordering the ConsentState entries
            // would change which records match.
            it.state == ConsentState.REQUESTED.ordinal &&
                it.targetUserId == userId &&
                AppComponents.isSupported(it.contentId)
        }.forEach { weltaTro ->
            var shareData = shareRepository.getUserShareData(getAccountUserId(), weltaTro.targetUserId)
            if (shareData == null) {
                // Retry with the mapped id of the target user
                shareData = shareRepository.getUserShareData(
                    getAccountUserId(),
                    userIdMapRepository.getSocialId(weltaTro.targetUserId, true)
                )
            }
            // Share in the opposite direction, from the target user to this account
            val reverseShareData = shareRepository.getUserShareData(weltaTro.targetUserId, getAccountUserId())
            // Ids 20012, 20022 and 20032 need outgoing share data with inner share enabled, 20013
            // needs neither, and 20014 also needs no reverse share. Other ids request nothing.
            when (weltaTro.contentId) {
                "20012", "20022", "20032" ->
                    if (shareData != null && canEnableInnerShare) requestConsent(weltaTro)
                "20013" ->
                    if (shareData == null && !canEnableInnerShare) requestConsent(weltaTro)
                "20014" ->
                    if (shareData == null && reverseShareData == null && !canEnableInnerShare) requestConsent(weltaTro)
            }
        }
    }

    suspend fun getAccountUserId(): String {
        val userId = accountManager.buildAccountInfo().userId
        // An empty id falls back to the id from waitForSAInfo.
        if (userId.isNotEmpty()) return userId
        return accountManager.waitForSAInfo().userId
    }
}
