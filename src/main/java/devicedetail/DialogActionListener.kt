package devicedetail

import android.app.Activity
import android.content.DialogInterface
import app.log.Logger2
import app.permission.WindowUtils

/**
 * AccountErrorDialog's button ([action] 9): the account error cannot be fixed inside the app, so
 * the app closes; the error code is logged first.
 */
class DialogActionListener(private val action: Int, private val activity: Activity, private val errorCode: String?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Logger2.logInfo("AccountErrorDialog", "onClick", "action = $action, errorCode = $errorCode")
        WindowUtils.exitApp(activity)
    }
}
