/*
 * Activity that shows a dialog asking the user to turn off airplane mode, with settings and cancel
 * buttons both handled by AirplaneModeDialogListener. The is_lockscreen resource picks the
 * message: lock screen configurations get the text without background location.
 */
package com.samsung.android.app.find.ui.dialog

import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.R
import dialogbase.AirplaneModeDialogListener
import app.find.ui2.PermissionPopOverActivity

class TurnOffAirPlaneModeDialog : PermissionPopOverActivity(1) {

    override fun createDialog(intent: Intent): AlertDialog {
        return DialogBuilder(this)
            .apply {
                setTitle(R.string.dialog_turn_off_airplane_mode_title)
                if(resources.getBoolean(R.bool.is_lockscreen)) {
                    setMessage(R.string.dialog_turn_off_airplane_mode_message_without_background_location)
                } else {
                    setMessage(R.string.dialog_turn_off_airplane_mode_message)
                }
                // The listener receives this activity plus a code, 0 for settings and 1 for
                // cancel, which is how it tells the buttons apart.
                setPositiveButton(R.string.settings, AirplaneModeDialogListener(this@TurnOffAirPlaneModeDialog, 0))
                setNegativeButton(
                    R.string.cancel,
                    AirplaneModeDialogListener(this@TurnOffAirPlaneModeDialog, 1)
                )
                // Not cancelable
                setCancelable(false)
            }.create()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
