package syvotor

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.log.Logger2
import com.samsung.android.app.find.R

/**
 * The items onboarding screen's SmartThings checks (log tag SyvoTorHelper; R8 merged them into the host
 * app.push2.PushHelper, which stays out): whether the SmartThings app is installed, and the dialog
 * that offers to install it from the store.
 */
class SyvoTorHelper {

    /**
     * A dialog that cannot be cancelled by a touch outside: install opens SmartThings' store page,
     * cancel closes it. Both buttons get equal width.
     */
    fun showSmartThingsInstallDialog(context: Context) {
        val appName = context.getString(R.string.items_onboarding_smartthings)
        val dialog = AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.items_onboarding_install_smartthings, appName, appName))
            .setPositiveButton(context.getString(R.string.items_onboarding_install)) { _, _ -> openStorePage(context) }
            .setNegativeButton(context.getString(R.string.dialog_button_cancel)) { d: DialogInterface, _ -> d.dismiss() }
            .create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val params = LinearLayout.LayoutParams(0, -2, 1.0f)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.layoutParams = params
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.layoutParams = params
    }

    private fun openStorePage(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/$SMART_THINGS_PACKAGE"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logWarning("SyvoTorHelper", "showSmartThingsInstallDialog", "exception = $e")
        }
    }

    companion object {
        const val SMART_THINGS_PACKAGE = "com.samsung.android.oneconnect"

        /** Only "package not found" means not installed. */
        @JvmStatic
        fun isSmartThingsInstalled(context: Context): Boolean {
            return try {
                context.packageManager.getPackageInfo(SMART_THINGS_PACKAGE, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                Logger2.logWarning("SyvoTorHelper", "isSmartThingsPackageInstalled", "exception = $e")
                false
            }
        }
    }
}
