package actiondialog

import androidx.core.os.bundleOf
import app.consent2.ConsentType
import app.consent2.GuardianConsentDialog

/**
 * Makes the guardian-consent dialog that a child account must pass before an action (shown with the
 * tag "ActionForChildDialogFragment"; absent from the first commit): GuardianConsentDialog reads the
 * consent type, the target's name and id from these argument keys (and its request the user's id, "userId").
 */
object ActionDialogFactory {
    fun newInstance(consentType: ConsentType, targetName: String? = null, targetId: String? = null, userId: String? = null): GuardianConsentDialog =
        GuardianConsentDialog().apply {
            arguments = bundleOf("consentType" to consentType.name, "targetNameKey" to targetName, "targetId" to targetId, "userId" to userId)
        }
}
