/*
 * Shows an error alert chosen by the "error_code" extra, with only an exit button whose listener
 * also gets that code, and closes itself when a new intent arrives.
 */
package com.samsung.android.app.find.ui.dialog

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.R
import devicedetail.DialogActionListener
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.find.ui2.PermissionPopOverActivity

class AccountErrorDialog : PermissionPopOverActivity(1) {
    override fun createDialog(intent: Intent): AlertDialog {
        val errorCode: String = intent.extras?.getString("error_code") ?: ""

        // Only "SAC_0208" gets a title. Any other code, or no extra (read as ""), leaves the title
        // null, so no title is shown.
        val errorTitle: String? =
            if (errorCode == "SAC_0208") getString(R.string.invalid_id_alert_dialog_title) else null
        val errorMessage: String = getString(if (errorCode == "SAC_0208") R.string.disabled_id_alert_dialog_msg else R.string.unknown_error)

        val builder = DialogBuilder(this)
        builder.setTitle(errorTitle)
        builder.setMessage(errorMessage)
        builder.setPositiveButton(R.string.app_exit, DialogActionListener(9, this, errorCode))

        val dialog: AlertDialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A second launch that reaches this running activity closes it instead of showing another
        // error.
        finish()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
