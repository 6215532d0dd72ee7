/*
 * Applies a request result to an ObtaZoDialog and then closes it. First, the buttons are reset to
 * their normal, enabled state; on success the dialog is dismissed at once. For INFO_NOT_FOUND, it
 * asks the view model for a buddy update of the dialog's child. If the status is not zero, it
 * opens FindAppShareDialog with the caller's name. UNKNOWN_ERROR and OPERATION_FAILED show the
 * same snackbar. Every path ends in dismiss().
 */
package app.obtazo.ui

import android.content.Intent
import android.view.View
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.ui.dialog.FindAppShareDialog
import app.log.Logger2
import app.permission.WindowUtils

suspend fun handleObtaZo(dialog: ObtaZoDialog, result: ObtaZoType.Result) {
    dialog.setButtonsLoading(true, false)
    if (result.isSuccess) {
        dialog.dismiss()
        return
    }
    if (result.errorCause == ObtaZoType.Error.INFO_NOT_FOUND) {
        // This suspends until the status arrives, and the dialog stays on screen meanwhile. A
        // status of 0 opens nothing.
        val requestBuddyUpdate = dialog.viewModel.requestBuddyUpdate(dialog.child)
        Logger2.logDebug(
            "ObtaZoHandleDialog",
            "handleObtaZo",
            "INFO_NOT_FOUND. statusCode = $requestBuddyUpdate"
        )
        if (requestBuddyUpdate != 0) {
            val context = dialog.requireContext()
            val intent = Intent(context, FindAppShareDialog::class.java)
            intent.setPackage(context.packageName)
            // CLEAR_TOP reuses an instance already in the task by removing the activities above
            // it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("display_name", dialog.callFromName)
            context.startActivity(intent)
        }
    } else {
        val snackBarMsg = when (result.errorCause) {
            // (the cases ObtaZoErrorSwitchMap numbers: UNKNOWN_ERROR 1, OPERATION_FAILED 2)
            ObtaZoType.Error.UNKNOWN_ERROR -> dialog.getString(R.string.family_share_handle_request_already_offered)
            ObtaZoType.Error.OPERATION_FAILED -> dialog.getString(R.string.family_share_handle_request_already_offered)
            else -> ""
        }
        // Any other error maps to "" and shows no snackbar, but the dialog still closes below.
        if (snackBarMsg.isNotEmpty()) {
            // The snackbar is attached to the root of the activity's content view. If that view is
            // not found, the snackbar is skipped.
            dialog.requireActivity().findViewById<View>(android.R.id.content)?.rootView?.let {
                WindowUtils.showCustomSnackbar(it, snackBarMsg)
            }
        }
    }
    dialog.dismiss()
}
