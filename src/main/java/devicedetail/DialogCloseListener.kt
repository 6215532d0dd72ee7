package devicedetail

import android.app.Activity
import android.content.DialogInterface
import app.permission.WindowUtils

/**
 * What happens when a pop-up dialog activity's dialog is cancelled (back or outside touch), chosen
 * by [action]: 5 and 6 close the whole app, as their only button does (NoNetworkDialog,
 * UpdateFmmDialog); any other value (2, 3, 4) closes the dialog activity so no empty activity
 * stays behind.
 */
class DialogCloseListener(private val activity: Activity, private val action: Int) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        when (action) {
            5, 6 -> WindowUtils.exitApp(activity)
            else -> activity.finish()
        }
    }
}
