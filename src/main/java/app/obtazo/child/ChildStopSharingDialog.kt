/*
 * Shows a non-cancelable stop-sharing dialog for the pending user. After it is shown, a callback
 * runs the role check in ChildDialogLifecycleCollector. While the dialog is started, the view
 * model's role flow switches the UI between checking and idle. The stop result either shows a
 * snackbar or closes the dialog, and every dismissal posts resultBundle to the parent fragment
 * manager.
 */
package app.obtazo.child

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import app.find.dialog.DialogChecking
import app.find.dialog.DialogIdle
import com.samsung.android.app.find.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class ChildStopSharingDialog : HiltFragmentBase() {
    /**
     * Resolved on first access. The three ViewModelProviderLambda variants supply the store, the
     * factory and the creation extras to ViewModelLazy.
     */
    val viewModelDelegate: Lazy<FamilyRoleViewModel> = androidx.lifecycle.ViewModelLazy(
        FamilyRoleViewModel::class,
        ViewModelProviderLambda(this, 0) as () -> androidx.lifecycle.ViewModelStore,
        ViewModelProviderLambda(this, 2) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        ViewModelProviderLambda(this, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras
    )
    val resultBundle = Bundle(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts each time
            // it returns there. collectLatest cancels an unfinished handleUiState call when a
            // newer value arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val uiStateFlow = (viewModelDelegate.value as FamilyRoleViewModel).roleFlow
                uiStateFlow.collectLatest { handleUiState(if (it == state.Processing) DialogChecking else DialogIdle) }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, whether from a button or from code, under the key
        // family_share_child_result.
        parentFragmentManager.setFragmentResult("family_share_child_result", resultBundle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val title = getString(R.string.family_share_exit_permission_granted_dialog_title)
        builder.setTitle(title)
        builder.setMessage(getString(R.string.family_share_child_stop_family_notification_dialog_message, (viewModelDelegate.value as FamilyRoleViewModel).pendingUserId))
        builder.setPositiveButton(R.string.family_share_notify_dialog_button_hide) { d, _ -> d.dismiss() }
        builder.setNegativeButton(R.string.details_dialog_confirm_button) { d, _ -> d.dismiss() }
        val alertDialog = builder.create()
        // Back presses and taps outside cannot close the dialog; only dismiss calls do.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        // The role check starts only after the dialog is shown, through the callback given to
        // attachProgressBar.
        alertDialog.setOnShowListener { attachProgressBar(alertDialog) { lifecycleScope.launch { ChildDialogLifecycleCollector(this@ChildStopSharingDialog).handleFetchedRole() } } }
        return alertDialog
    }

    // The stop's result (allowdevice ActionHandler kind 3): a failure says why and the dialog stays
    // open; a success closes it.
    fun onStopResult(result: com.samsung.android.app.find.core.model.type.ObtaZoType.Result) {
        // Needed because results can arrive from the IO coroutine that
        // ChildDialogLifecycleCollector launches.
        requireActivity().runOnUiThread {
            if (!result.isSuccess) {
                com.google.android.material.snackbar.Snackbar.make(requireActivity().findViewById<android.view.View>(android.R.id.content)!!, getString(R.string.removal_of_disconnected_location_sharing_is_not_possible_because_the_disconnection_between_family_has_not_elapsed_24_hours), com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()
                return@runOnUiThread
            }
            dismiss()
        }
    }
}
