package progress

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/**
 * The family-share screens' loading dialog (absent from the first commit): a progress circle that
 * the user cannot dismiss, shown while a share request runs and hidden when its result comes.
 */
class ProgressDialogHelper(private val context: Context) {
    private var dialog: AlertDialog? = null

    fun setShowing(showing: Boolean) {
        if (showing) {
            if (dialog?.isShowing == true) return
            dialog = AlertDialog.Builder(context).setView(ProgressBar(context)).setCancelable(false).create().also { it.show() }
        } else {
            dialog?.dismiss()
            dialog = null
        }
    }
}
