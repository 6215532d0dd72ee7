package dialogbase

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/**
 * The buttons of TurnOnMobileDataDialog: button 0 opens the mobile network settings, button 1 only
 * closes. Either way the dialog activity finishes, and the splash screen checks the network again
 * when it comes back.
 */
class MobileDataDialogListener(private val activity: Activity, private val button: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (button == 0) {
            activity.startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
        }
        activity.finish()
    }
}
