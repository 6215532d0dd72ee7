/*
 * Activity that shows a non-cancelable dialog asking the user to turn on mobile data, offering
 * settings and cancel buttons handled by MobileDataDialogListener.
 */
package com.samsung.android.app.find.ui.dialog

import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.R
import app.find.ui2.PermissionPopOverActivity
import dialogbase.MobileDataDialogListener

class TurnOnMobileDataDialog : PermissionPopOverActivity(1) {

    override fun createDialog(intent: Intent): AlertDialog {
        return DialogBuilder(this)
            .apply {
                setTitle(R.string.mobile_data_title)
                setMessage(R.string.turn_on_mobile_data_dialog_message)
                // Both buttons use the same listener type with this activity, told apart only by
                // the code passed: 0 for settings, 1 for cancel.
                setPositiveButton(R.string.settings, MobileDataDialogListener(this@TurnOnMobileDataDialog, 0))
                setNegativeButton(
                    R.string.cancel,
                    MobileDataDialogListener(this@TurnOnMobileDataDialog, 1)
                )
                // Not cancelable
                setCancelable(false)
            }.create()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
