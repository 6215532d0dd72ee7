/*
 * Shows a fixed error message with a single exit button. The dialog can't be cancelled by a back
 * press or an outside touch.
 */
package com.samsung.android.app.find.ui.dialog

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.R
import devicedetail.DialogButtonListener
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.find.ui2.PermissionPopOverActivity

class ErrorAndFinishDialog : PermissionPopOverActivity(1) {
    override fun createDialog(intent: Intent): AlertDialog {
        val builder = DialogBuilder(this)
        builder.setMessage(getString(R.string.error_and_finish_msg))
        builder.setPositiveButton(R.string.app_exit, DialogButtonListener(this, 19))

        val dialog: AlertDialog = builder.create()
        // With cancelling off, the exit button's listener is the dialog's only close path here.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
