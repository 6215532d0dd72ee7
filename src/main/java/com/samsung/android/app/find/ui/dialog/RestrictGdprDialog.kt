/*
 * Shows a fixed disabled-app title and message with one exit button. Cancelling is turned off, so
 * back presses and outside touches do nothing.
 */
package com.samsung.android.app.find.ui.dialog

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.R
import devicedetail.DialogButtonListener
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.find.ui2.PermissionPopOverActivity

class RestrictGdprDialog : PermissionPopOverActivity(1) {
    override fun createDialog(intent: Intent): AlertDialog {
        val builder = DialogBuilder(this)
        builder.setTitle(R.string.disabled_app_alert_dialog_title)
        builder.setMessage(R.string.disabled_app_not_supported_alert_dialog_msg)
        // The exit button's listener is the only handler attached, so that button is how this
        // dialog ends.
        builder.setPositiveButton(R.string.app_exit, DialogButtonListener(this, 22))

        val dialog: AlertDialog = builder.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
