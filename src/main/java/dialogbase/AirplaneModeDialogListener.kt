package dialogbase

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/**
 * The buttons of TurnOffAirPlaneModeDialog: button 0 opens the airplane-mode settings, button 1
 * only closes. Either way the dialog activity finishes, and the splash screen checks the network
 * again when it comes back.
 */
class AirplaneModeDialogListener(private val activity: Activity, private val button: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (button == 0) {
            activity.startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
        }
        activity.finish()
    }
}
