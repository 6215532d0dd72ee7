/*
 * Maps each LocationSnapshot onto the dialog: DialogDone dismisses it, DialogChecking shows a
 * spinner in place of the positive button, and idle, default or error states hide the spinner
 * again. attachProgressBar creates that spinner next to the positive button and routes the
 * button's clicks to the given listener. showProgress does nothing until the spinner exists and
 * the dialog is showing. The spinner reference is cleared in onDestroyView, so state updates that
 * arrive afterwards skip the progress step.
 */
package app.find.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.log.Logger2

/**
 * Base dialog fragment with common UI state and progress handling.
 */
internal open class BaseDialogFragment : DialogFragment() {

    private var progressBar: ProgressBar? = null

    override fun onDestroyView() {
        super.onDestroyView()
        progressBar = null
    }

    /**
     * Applies the UI actions that are common for all dialogs for the given state.
     */
    fun handleUiState(uiState: LocationSnapshot) {
        Logger2.logDebug("BaseDialogFragment", "handleUiState", "uiState - $uiState")

        when (uiState) {
            DialogDone -> {
                dismiss()
            }

            DialogIdle, DefaultSnapshot, is ErrorState -> {
                showProgress(false)
            }

            DialogChecking -> {
                showProgress(true)
            }

            else -> Unit
        }
    }

    fun attachProgressBar(
        dialog: AlertDialog,
        listener: (View) -> Unit
    ) {
        val posBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        progressBar = ProgressBar(requireContext(), null, android.R.attr.progressBarStyleSmallTitle).apply {
            visibility = View.GONE
        }

        (posBtn.parent as LinearLayout).addView(progressBar)

        // The spinner copies the positive button's current size, so swapping one for the other
        // keeps the button row's layout steady.
        progressBar?.let {
            it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply {
                width = posBtn.width
                height = posBtn.height
            }
        }

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { listener(it) }
    }

    fun showProgress(isProgressing: Boolean) {
        Logger2.logDebug("BaseDialogFragment", "showProgress", "isProgressing - $isProgressing")
        val dialog = dialog
        if (dialog?.isShowing != true || progressBar == null) return
        // While progressing, back or outside taps cannot cancel the dialog and the negative button
        // is disabled, so the user cannot leave mid-check.
        isCancelable = !isProgressing
        (dialog as? AlertDialog)?.run {
            getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = !isProgressing
            getButton(AlertDialog.BUTTON_POSITIVE).visibility =
                if (!isProgressing) View.VISIBLE else View.GONE
            progressBar?.visibility = if (isProgressing) View.VISIBLE else View.GONE
        }
    }
}
