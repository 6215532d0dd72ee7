/*
 * Shows a waiting-for-guardian alert with the guardian's name and passes the chosen consent action
 * into WeltaTroViewModel's event flow. It reads the bundle keys set by ConsentDialogCoroutine.
 * With no arguments it returns a bare, empty dialog. Dismissing it also dismisses a parent
 * GuardianConsentDialog.
 */
package app.consent2

import app.weltatro.ConsentEventFlow as DialogHelper
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import com.samsung.android.app.find.R

class WaitingForResponseDialog : BaseConsentDialogFragment() {
    lateinit var dialogHelper: DialogHelper
    private val vm: WeltaTroViewModel by viewModels()

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        onCreate(bundle)
        val fragmentArguments = arguments
            ?: return MaterialAlertDialogBuilder(requireContext()).create()

        val guardianName = fragmentArguments.getString("guardianNameKey")
        // The "" default matches no ConsentType name, so no event is emitted.
        val consentAction = fragmentArguments.getString("consentActionKey", "")
        val originalBuilder = MaterialAlertDialogBuilder(requireContext())
        originalBuilder.setTitle(R.string.waiting_for_guardian_title)
        originalBuilder.setMessage(getString(R.string.waiting_for_guardian_message, guardianName))
        originalBuilder.setPositiveButton(R.string.waiting_for_guardian_ok) { _, _ -> }
        originalBuilder.setNegativeButton(R.string.waiting_for_guardian_cancel) { _, _ -> }
        val create = originalBuilder.create()

        // Unlike valueOf, this returns null for an unknown name instead of throwing.
        val consentType = ConsentType.entries.firstOrNull { it.name == consentAction }
        if (consentType != null) {
            val userSelectionAction = consentType.toWeltaTroAction()
            // Replay of 1 keeps the action for the collector launched below, even if it subscribes
            // after this emit.
            lifecycleScope.launch { vm.mutableEvents.emit(userSelectionAction) }
        }

        lifecycleScope.launch { vm.events.collect { } }
        create.setOnShowListener { }
        return create
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The parent is a GuardianConsentDialog when this dialog was shown on that dialog's
        // childFragmentManager. Closing the waiting dialog then closes both.
        super.onDismiss(dialog)
        (parentFragment as? GuardianConsentDialog)?.dismiss()
    }
}
