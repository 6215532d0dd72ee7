package app.milebex.viewer

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.log.Logger2

/**
 * The progress popup the lost-mode viewer shows while a request runs (the progress-dialog role of the
 * R8 host app.find.support.RingStateCallback, out): a message the user cannot dismiss, one at a time.
 */
class ProgressPopup {
    private var dialog: AlertDialog? = null

    fun show(activity: AppCompatActivity, message: String?) {
        // A held dialog blocks a second one; dismiss clears it, so show works again afterwards.
        if (dialog != null) {
            Logger2.logWarning("ProgressDialog", "show", "already exists.")
            return
        }
        dialog = AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show()
    }

    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
