/*
 * Shows a fixed update prompt with one exit button. The dialog stays cancellable, and a back press
 * or outside touch goes to a close listener with its own code.
 */
package com.samsung.android.app.find.ui.dialog

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.R
import devicedetail.DialogButtonListener
import devicedetail.DialogCloseListener
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.find.ui2.PermissionPopOverActivity

class UpdateFmmDialog : PermissionPopOverActivity(1) {
    override fun createDialog(intent: Intent): AlertDialog {
        val builder = DialogBuilder(this)
        builder.setTitle(R.string.update_fmm)
        builder.setMessage(R.string.update_fmm_dialog)
        builder.setPositiveButton(R.string.app_exit, DialogButtonListener(this, 23))
        builder.setOnCancelListener(DialogCloseListener(this, 6))

        return builder.create()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
