/*
 * Asks the user to check network connectivity, with a fixed title, message and one exit button.
 * The dialog stays cancellable, and a back press or outside touch is sent to a close listener with
 * its own code.
 */
package com.samsung.android.app.find.ui.dialog

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.R
import devicedetail.DialogButtonListener
import devicedetail.DialogCloseListener
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.find.ui2.PermissionPopOverActivity

class NoNetworkDialog : PermissionPopOverActivity(1) {
    override fun createDialog(intent: Intent): AlertDialog {
        val builder = DialogBuilder(this)
        builder.setTitle(R.string.error_dialog_title)
        builder.setMessage(R.string.check_network_connectivity)
        builder.setPositiveButton(R.string.app_exit, DialogButtonListener(this, 21))
        builder.setOnCancelListener(DialogCloseListener(this, 5))

        return builder.create()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
