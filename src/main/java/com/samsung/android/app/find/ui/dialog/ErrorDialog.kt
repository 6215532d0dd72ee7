/*
 * Shows the "message" extra from the caller with an exit button. The dialog stays cancellable, and
 * a cancel is routed to a close listener with its own code.
 */
package com.samsung.android.app.find.ui.dialog

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.R
import devicedetail.DialogButtonListener
import devicedetail.DialogCloseListener
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.log.Logger2
import app.find.ui2.PermissionPopOverActivity

class ErrorDialog : PermissionPopOverActivity(1) {
    override fun createDialog(intent: Intent): AlertDialog {
        // A missing bundle or a missing key gives an empty message, which is still logged and
        // shown as is.
        val message: String = intent.extras?.getString("message") ?: ""
        Logger2.logDebug("ErrorDialog", "createDialog", "message = $message")

        val builder = DialogBuilder(this)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.app_exit, DialogButtonListener(this, 20))
        builder.setOnCancelListener(DialogCloseListener(this, 3))

        return builder.create()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
