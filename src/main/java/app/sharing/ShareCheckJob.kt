package app.sharing

import usermap.lookupAlternateId
import usermap.lookupUserId

/**
 * Decides whether to stop an existing share or start a new one.
 *
 * Logic:
 * 1. Resolve the account ID, falling back to the owner's account ID when [refreshCallback] is empty.
 * 2. Look up an existing share record for this recipient, retrying with the mapped account ID.
 * 3. If an existing share is found (or [name] is set), call [PeopleShareController.stopPeopleSharing].
 * 4. Otherwise delegate to `checkWeltaTro` on the owner's finish use case.
 */
class ShareCheckJob(
    private val refreshCallback: String,
    private val restart: Boolean,
    private val owner: PeopleShareController,
    private val startTime: String,
    private val name: Boolean,
) {

    /**
     * @return the result of the stop or consent call that was made.
     */
    suspend operator fun invoke(): Boolean {
        val useCase = owner.finishPeopleSharingUseCase
        val settings = owner.shareRepository
        val repository = owner.repository

        // An empty refreshCallback falls back to the owner's account ID.
        val emailId = refreshCallback.ifEmpty { owner.loadAccountId() }
        // When restarting, startTime is mapped to a user ID before the lookup. Otherwise it is
        // used as is.
        val resolvedEmail = if (restart) repository.lookupUserId(startTime) else startTime
        val existingShare = settings.getUserShareData2(resolvedEmail, emailId)
            ?: settings.getUserShareData2(resolvedEmail, repository.lookupAlternateId(emailId))
        // name forces the stop path even when no share record exists.
        val effectiveRestart = existingShare != null || name

        return if (!effectiveRestart) {
            val currentPushId = owner.loadAccountId()
            // When the resolved account is not the owner's, the consent check uses refreshCallback
            // with restart cleared.
            if (currentPushId != emailId) {
                useCase.checkWeltaTro(refreshCallback, false, name)
            } else {
                useCase.checkWeltaTro(startTime, restart, name)
            }
        } else {
            owner.stopPeopleSharing(emailId, resolvedEmail, startTime, restart, name)
        }
    }
}
