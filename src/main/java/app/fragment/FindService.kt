package app.fragment

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.find.dialog.DialogState

/**
 * Base of ChildActionDialogFragment (absent from the first commit, written from its calls): follows its
 * view model's dialog state. Loading blocks the dialog's buttons and its cancelling; Changed closes it.
 */
open class FindService : DialogFragment() {
    fun handleUiState(state: DialogState) {
        when (state) {
            DialogState.Changed -> dismiss()
            else -> setLoading(state == DialogState.Loading)
        }
    }

    /** Before the dialog shows, only the cancelling is set; its buttons follow once they exist. */
    fun setLoading(loading: Boolean) {
        isCancelable = !loading
        val dialog = dialog as? AlertDialog ?: return
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = !loading
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.isEnabled = !loading
    }
}
