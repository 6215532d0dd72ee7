package com.samsung.android.app.find.ui.dialog

import alertdialog.DialogBuilder
import android.content.Intent
import androidx.appcompat.app.c_2
import androidx.appcompat.app.g_2
import com.samsung.android.app.find.R
import dialogbase.DialogActivity
import dialogbase.MobileDataDialogListener

class TurnOnMobileDataDialog : DialogActivity() {

    /**
     * The dialog cannot be dismissed by back or outside touch, so one of the two buttons must be
     * chosen.
     */
    override fun createDialog(intent: Intent): g_2 {
        return DialogBuilder(this)
            .apply {
                setTitle(R.string.mobile_data_title)
                setMessage(R.string.turn_on_mobile_data_dialog_message)
                // The listener argument 0 marks the positive choice and 1 the negative one.
                setPositiveButton(2131887088, MobileDataDialogListener(this@TurnOnMobileDataDialog, 0))
                setNegativeButton(
                    2131886217,
                    MobileDataDialogListener(this@TurnOnMobileDataDialog, 1)
                )
                // Not cancelable
                (params as c_2).k = false
            }.create()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
