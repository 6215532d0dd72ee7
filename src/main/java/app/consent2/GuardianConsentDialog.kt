/*
 * Shows the guardian consent prompt and sends the chosen button down one of two paths.
 * onCreateDialog builds the header, a footer chosen by the ConsentType ordinal, and a button list
 * that depends on jaldaZaManager.isSupported(). "Ask in person" posts CANCEL_CONSENT and starts
 * ConsentDialogCoroutine kind 2, which shows WaitingForResponseDialog as a child each time the
 * view resumes. "Send request" waits for the view model's request, shows a toast, posts
 * REMOTE_CONSENT and dismisses. Every result goes to the parent fragment manager under
 * "dialogResult" with key "consentResultKey".
 */
package app.consent2

import app.consent.ui.ButtonConfig
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.samsung.android.app.find.R

class GuardianConsentDialog : BaseConsentFragment() {
    val viewModel: ActionForChildDialogViewModel by viewModels()
    /**
     * These arguments are read lazily, and a missing value becomes "". consentType must be an
     * exact ConsentType name, because valueOf throws IllegalArgumentException for any other
     * string.
     */
    val consentType: String by lazy { requireArguments().getString("consentType") ?: "" }
    val targetName: String by lazy { requireArguments().getString("targetNameKey") ?: "" }
    val targetId: String by lazy { requireArguments().getString("targetId") ?: "" }
    val permissionLauncher: ActivityResultLauncher<*> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private suspend fun handleDialogCallback_sendCustom(cancelConsent: Boolean) {
        // The dialog can be cancelled only on the ask-in-person path. While a remote request is
        // pending, back or an outside touch cannot close it.
        isCancelable = cancelConsent

        if (cancelConsent) {
            parentFragmentManager.setFragmentResult("dialogResult", bundleOf("consentResultKey" to "CANCEL_CONSENT"))
            // This runs in the view lifecycle scope, so it stops when the view is destroyed. It
            // repeats on each RESUMED and shows the waiting dialog only when none with that tag
            // exists.
            viewLifecycleOwner.lifecycleScope.launch {
                ConsentDialogCoroutine(this@GuardianConsentDialog, 2).run()
            }
            return
        }

        val consentType = ConsentType.valueOf(this.consentType).toWeltaTroAction()
        // This suspends until the IO request has finished.
        val result = viewModel.requestWeltaTro(consentType)

        // The toast reflects only isSuccess. REMOTE_CONSENT is posted and the dialog dismissed
        // whether the request succeeds or fails.
        val msg = if (result.isSuccess) {
            requireContext().getString(R.string.guardian_consent_request_sent)
        } else {
            requireContext().getString(R.string.error)
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        parentFragmentManager.setFragmentResult("dialogResult", bundleOf("consentResultKey" to "REMOTE_CONSENT"))
        dismiss()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        onCreate(bundle)

        val consentType = ConsentType.valueOf(this.consentType)
        val targetName = this.targetName

        // The footer depends on the enum ordinal, so reordering ConsentType entries changes the
        // text. For example, ordinal 4 gives the stop-device-share footer with targetName filled
        // in. Ordinals above 12 throw.
        val str = when (consentType.ordinal) {
            0, 9, 10 -> getString(R.string.guardian_consent_footer_share_location)
            1, 2 -> getString(R.string.guardian_consent_footer_use_of_location, targetName)
            3, 11, 12 -> getString(R.string.guardian_consent_footer_start_device_share, targetName)
            4 -> getString(R.string.guardian_consent_footer_stop_device_share, targetName)
            5 -> getString(R.string.guardian_consent_footer_stop_family_share)
            6, 7, 8 -> getString(R.string.guardian_consent_footer_guardian_action)
            else -> throw NoWhenBranchMatchedException()
        }

        headerText = getString(R.string.guardian_consent_title)
        footerText = str
        val askInPersonLabel = getString(R.string.guardian_consent_ask_in_person)
        val sendRequestLabel = getString(R.string.guardian_consent_send_request)
        val closeLabel = getString(R.string.guardian_consent_close)
        // When supported there are three buttons (ask in person, send, close). Otherwise there are
        // two, close and then send, and no ask-in-person path.
        val buttonList = if (viewModel.jaldaZaManager.isSupported()) {
            listOf(
                ButtonConfig(askInPersonLabel) {
                    // The button callbacks are not suspending, so each one launches the suspending
                    // handler in the fragment's lifecycleScope.
                    lifecycleScope.launch { handleDialogCallback_sendCustom(true) }
                },
                ButtonConfig(sendRequestLabel) {
                    lifecycleScope.launch { handleDialogCallback_sendCustom(false) }
                },
                ButtonConfig(closeLabel) {
                    dismiss()
                },
            )
        } else {
            listOf(
                ButtonConfig(closeLabel) {
                    dismiss()
                },
                ButtonConfig(sendRequestLabel) {
                    lifecycleScope.launch { handleDialogCallback_sendCustom(false) }
                },
            )
        }

        // Clearing first stops a recreated dialog from adding the buttons a second time.
        buttons.clear()
        buttons.addAll(buttonList)
        return super.onCreateDialog(bundle)
    }

    /**
     * Only a system cancel, such as back or an outside touch, reaches here. The Close buttons call
     * dismiss() and post no result.
     */
    override fun onCancel(dialog: DialogInterface) {
        parentFragmentManager.setFragmentResult("dialogResult", bundleOf("consentResultKey" to "CANCEL_CONSENT"))
    }
}
