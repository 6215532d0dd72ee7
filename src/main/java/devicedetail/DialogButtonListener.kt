package devicedetail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.permission.WindowUtils

/**
 * Button handlers of the pop-up dialog activities (ui/dialog), chosen by [action]:
 * 13 opens the app's settings page (AllowPermissionsDialog's OK, so the user can grant what is
 * missing); 12, 19, 21, 22 and 23 close the whole app (AcceptLocationAllowDialog's cancel, as
 * ClickHandler's case 12 does; ErrorAndFinishDialog, NoNetworkDialog, RestrictGdprDialog,
 * UpdateFmmDialog); any other value (20) only closes the dialog activity.
 */
class DialogButtonListener(private val activity: Activity, private val action: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            13 -> {
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                activity.finish()
            }
            12, 19, 21, 22, 23 -> WindowUtils.exitApp(activity)
            else -> activity.finish()
        }
    }
}
