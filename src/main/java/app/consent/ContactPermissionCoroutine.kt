/*
 * Runs one of three suspend checks on a contact, picked by caseId, and returns the result untyped,
 * so callers must cast it.
 */
package app.consent

import app.find.coroutine2.SuspendBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactPermissionCoroutine(
    private val caseId: Int,
    private val viewModel: SharingSettingsViewModel,
    private val contactId: String
) {
    suspend fun execute(): Any? {
return when (caseId) {
    0 -> withContext(Dispatchers.IO, SuspendBlock(viewModel, contactId, null, 13))
    // True when fetchPeople finds nothing for the contact id and returns null.
    1 -> viewModel.getContactInfo.fetchPeople(
        contactId,
        true
    ) == null
    else -> if (!viewModel.checkChildAccount.isEnabled()) false else !viewModel.getChildAndTargetUserIdIsFamily.isFamilyMember(
        contactId
    )
}
    }
}
